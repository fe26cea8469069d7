package ir.pushcut.pushcut_client;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.support.v4.media.session.q_2;

import B4.k_2;

import app.cast.CastCallbackAdapter;
import app.channel.RemoteInputChannel;
import app.embedding.MessengerHost;
import app.engine.EngineHandle;
import app.media.ChannelEventNotifier;
import app.media.ChatGalleryChannel;
import app.media.GallerySaver;
import app.media.GamepadStreamHandler;
import app.media.MethodCallRouter;
import app.media.VideoCastManager;
import app.media.bridge.MultiAdapter;
import app.pending.PendingCall;
import app.runnables.ActionDispatcher;
import app.runnables.MultiTaskRunner;

/**
 * The app's only activity: it starts the Flutter engine, registers every platform channel on it,
 * and hands on what Android gives back to calls left waiting.
 */
public class MainActivity extends Activity {
    /** The channels of MethodCallRouter's cases 0 to 6, in case order. */
    public static final String[] ROUTER_CHANNELS = { "ir.pushcut/video-transform", "ir.pushcut/bluetooth",
            "ir.pushcut/notifications", "ir.pushcut/inserted-content", "ir.pushcut/media-open",
            "ir.pushcut/call", "ir.pushcut/keep-alive" };

    public final EngineHandle engine = new EngineHandle();
    /** Keeps this activity in q and the running video transformer in s. */
    public final q_2 videoTransform = new q_2(0, this, null, null);
    /** A save-as waiting for the document picker (request 7302). */
    public PendingCall pendingSaveAs;
    /** The notification permission request waiting for its result (request 7301). */
    public k_2 pendingNotificationPermission;
    /** The Bluetooth permission request waiting for its result (request 7303). */
    public k_2 pendingBluetoothPermission;
    /** The URL the app was opened with, handed out once. */
    public String pendingActionUrl;
    public ChatGalleryChannel chatGallery;
    public GallerySaver gallerySaver;
    public VideoCastManager videoCast;
    public final GamepadStreamHandler gamepads = new GamepadStreamHandler();
    /** The notifications channel, which also carries link, opened and tokenChanged events. */
    public RemoteInputChannel events;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MessengerHost messenger = engine.runtime.messenger;
        chatGallery = new ChatGalleryChannel(this, engine);
        gallerySaver = new GallerySaver(this, engine);
        videoCast = new VideoCastManager(this, engine);
        for (int i = 0; i < ROUTER_CHANNELS.length; i++) {
            RemoteInputChannel channel = new RemoteInputChannel(messenger, ROUTER_CHANNELS[i]);
            channel.setHandler(new MethodCallRouter(this, i));
            if (i == 2) {
                events = channel;
            }
        }
        RoomNotificationActionReceiver.channel = events;
        new RemoteInputChannel(messenger, "ir.pushcut/gamepad").setHandler(new ActionDispatcher(15, gamepads));
        ConnectivityManager connectivity = getSystemService(ConnectivityManager.class);
        new RemoteInputChannel(messenger, "ir.pushcut/network")
                .setHandler(new CastCallbackAdapter(0, new MultiAdapter(0, connectivity)));
        pendingActionUrl = actionUrl(getIntent());
    }

    /** A link the app was opened with, or the URL of an opened notification. */
    public static String actionUrl(Intent intent) {
        if (intent == null) {
            return null;
        }
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            return intent.getDataString();
        }
        return intent.getStringExtra("url");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String url = actionUrl(intent);
        if (url != null) {
            // A link arrives as "link", an opened notification as "opened".
            int kind = Intent.ACTION_VIEW.equals(intent.getAction()) ? 0 : 1;
            new Handler(Looper.getMainLooper()).post(new ChannelEventNotifier(events, url, kind));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (requestCode == 7301 && pendingNotificationPermission != null) {
            pendingNotificationPermission.success(granted);
            pendingNotificationPermission = null;
        } else if (requestCode == 7303 && pendingBluetoothPermission != null) {
            pendingBluetoothPermission.success(granted);
            pendingBluetoothPermission = null;
        } else if (requestCode == 7304 && chatGallery.pendingResult != null) {
            chatGallery.pendingResult.success(chatGallery.getPermissionState());
            chatGallery.pendingResult = null;
        } else if (requestCode == 7305 && gallerySaver.pendingResult != null) {
            gallerySaver.pendingResult.success(gallerySaver.canWriteStorage());
            gallerySaver.pendingResult = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PendingCall pending = pendingSaveAs;
        if (requestCode != 7302 || pending == null) {
            return;
        }
        pendingSaveAs = null;
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            new Thread(new MultiTaskRunner(this, data.getData(), pending, 7)).start();
        } else {
            // No document was picked, so nothing was saved.
            ((k_2) pending.result).success(false);
        }
    }

    /** Gamepad buttons go to the gamepad channel's handler first. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return gamepads.onKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    /** Gamepad sticks and triggers go to the gamepad channel's handler first. */
    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return gamepads.onMotionEvent(event) || super.dispatchGenericMotionEvent(event);
    }

    @Override
    protected void onDestroy() {
        videoCast.dispose();
        gallerySaver.close();
        chatGallery.closed = true;
        super.onDestroy();
    }
}
