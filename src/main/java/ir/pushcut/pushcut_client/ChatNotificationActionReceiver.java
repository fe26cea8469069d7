package ir.pushcut.pushcut_client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the actions of chat notifications.
 */
public final class ChatNotificationActionReceiver extends BroadcastReceiver {
    /** The request code of the notification actions' pending intents. */
    public static final int REQUEST_CODE = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
