package ir.pushcut.pushcut_client;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.call.CallState;

import kotlin.Pair;

/**
 * Foreground service that keeps the app alive during a call or a screen share; its notification
 * (id 7401) tells which of the microphone and the projection are in use.
 */
public final class KeepAliveService extends Service {
    /** The running service, or null. */
    public static KeepAliveService instance;
    /** Microphone and projection in use, while the service runs. */
    public static Pair<Boolean, Boolean> state;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        instance = this;
        boolean microphone = intent != null && intent.getBooleanExtra("microphone", false);
        boolean projection = intent != null && intent.getBooleanExtra("projection", false);
        state = new Pair<>(microphone, projection);
        startForeground(7401, buildNotification(microphone, projection));
        return START_STICKY;
    }

    public Notification buildNotification(boolean microphone, boolean projection) {
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("keep_alive", "Call", NotificationManager.IMPORTANCE_LOW));
        String text = microphone && projection ? "Microphone and screen share on"
                : microphone ? (CallState.micMuted ? "Microphone muted" : "Microphone on")
                : projection ? "Screen share on" : "In call";
        return new Notification.Builder(this, "keep_alive")
                .setSmallIcon(android.R.drawable.stat_sys_phone_call)
                .setContentTitle(CallState.title.isEmpty() ? "Call" : CallState.title)
                .setContentText(text)
                .setOngoing(true)
                .build();
    }

    @Override
    public void onDestroy() {
        instance = null;
        state = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
