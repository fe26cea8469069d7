package app.keepalive;

import android.content.Context;
import android.content.Intent;

import ir.pushcut.pushcut_client.KeepAliveService;

/**
 * Starts, updates or stops the keep-alive service: it runs while the microphone, a screen
 * projection or playback needs the app kept alive.
 */
public final class KeepAliveControl {
    public static void update(Context context, boolean microphone, boolean projection, boolean playback) {
        Intent intent = new Intent(context, KeepAliveService.class);
        if (!microphone && !projection && !playback) {
            context.stopService(intent);
            return;
        }
        intent.putExtra("microphone", microphone).putExtra("projection", projection);
        context.startForegroundService(intent);
    }
}
