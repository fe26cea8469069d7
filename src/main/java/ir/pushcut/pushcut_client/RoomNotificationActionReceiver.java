package ir.pushcut.pushcut_client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.channel.RemoteInputChannel;
import app.runnables.ActionRunnable;

/**
 * Receives the action a person picks on a room notification and hands it to the Dart side as
 * "action", with the room id and the action, on the main thread.
 */
public final class RoomNotificationActionReceiver extends BroadcastReceiver {
    /** The notifications channel; MainActivity sets it. */
    public static RemoteInputChannel channel;

    @Override
    public void onReceive(Context context, Intent intent) {
        new Handler(Looper.getMainLooper()).post(
                new ActionRunnable(14, intent.getStringExtra("roomId"), intent.getStringExtra("action")));
    }
}
