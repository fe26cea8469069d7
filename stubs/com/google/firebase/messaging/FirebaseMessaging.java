// Stand-in for Firebase messaging and its push service: registering issues a new token, which the
// instance keeps until it is deleted.
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.os.Bundle;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FirebaseMessaging {
    public final Executor f = Executors.newSingleThreadExecutor(new w2.a_2("Firebase-Messaging-Init"));
    public String token;

    public static synchronized FirebaseMessaging getInstance(k3.g_2 app) {
        if (app.messaging == null) app.messaging = new FirebaseMessaging();
        return app.messaging;
    }

    public String e() {
        return token;
    }

    // The registration call: its response holds a new token, or for a delete the app's package, unregistered.
    public L2.r_2 c(boolean delete) {
        Bundle response = new Bundle();
        if (delete) response.putString("unregistered", ActivityThread.currentApplication().getPackageName());
        else response.putString("registration_id", UUID.randomUUID().toString());
        return z1.a_2.u(response);
    }
}
