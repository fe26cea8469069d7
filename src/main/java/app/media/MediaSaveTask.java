/*
 * Runnable with two modes. Kind 0 performs one gallery save: it checks the saver's closed flag,
 * writes through MediaStore on API 29 and later or into the Pictures folder before that, then
 * returns to the UI thread. It posts an ActionRunnable on success, or a MultiTaskRunner carrying
 * the exception on failure. Any other kind passes its fields, read as two strings, a VideoTrack
 * and a string, to MethodCallHandlerImpl.a.
 */
package app.media;

import android.os.Build;

import app.bridge.ChannelResult;
import app.runnables.ActionRunnable;
import app.runnables.MultiTaskRunner;

import com.cloudwebrtc.webrtc.MethodCallHandlerImpl;

import org.webrtc.VideoTrack;

public final class MediaSaveTask implements Runnable {
    public final int kind;
    public final Object target;
    public final String fileName;
    public final String mimeType;
    public final Object bytes;
    public final Object result;

    public MediaSaveTask(Object target, String fileName, String mimeType, Object bytes, Object result, int kind) {
        this.kind = kind;
        this.target = target;
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.bytes = bytes;
        this.result = result;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                GallerySaver saver = (GallerySaver) this.target;
                String fileName = this.fileName;
                String mimeType = this.mimeType;
                byte[] bytes = (byte[]) this.bytes;
                ChannelResult result = (ChannelResult) this.result;
                try {
                    // A save that starts after close() fails here, and the failure is reported
                    // through the same path as any write error.
                    if (saver.closed) {
                        throw new IllegalStateException("Gallery closed");
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        saver.saveToMediaStore(fileName, mimeType, bytes);
                    } else {
                        saver.saveToPictures(fileName, mimeType, bytes);
                    }
                    // The result is only ever answered through runOnUiThread, never from the
                    // thread that ran the save.
                    saver.activity.runOnUiThread(new ActionRunnable(13, saver, result));
                    return;
                } catch (Exception e) {
                    saver.activity.runOnUiThread(new MultiTaskRunner(saver, result, e, 8));
                    return;
                }
            default:
                MethodCallHandlerImpl.a((MethodCallHandlerImpl) this.target, this.fileName, this.mimeType,
                        (VideoTrack) this.bytes, (String) this.result);
        }
    }
}
