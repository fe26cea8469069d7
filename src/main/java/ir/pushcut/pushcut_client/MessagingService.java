package ir.pushcut.pushcut_client;

import android.os.Handler;
import android.os.Looper;

import app.media.ChannelEventNotifier;

import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * The app's push messaging service: a new push token goes to the Dart side as "tokenChanged" on
 * the notifications channel, on the main thread.
 */
public final class MessagingService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String token) {
        // Without the activity there is no channel; the Dart side asks for the token when it starts.
        if (RoomNotificationActionReceiver.channel != null) {
            new Handler(Looper.getMainLooper()).post(new ChannelEventNotifier(RoomNotificationActionReceiver.channel, token, 2));
        }
    }
}
