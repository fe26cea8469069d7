// Stand-in for the Flutter engine's reply to one incoming call. The outer reply hands each answer to
// its inner reply b on the main thread; the inner reply answers the caller b directly.
package B4;

import android.os.Handler;
import android.os.Looper;

import app.bridge.ChannelResult;
import app.runnables.ActionRunnable;

public final class k_2 implements ChannelResult {
    public final Object b;

    public k_2(Object b) {
        this.b = b;
    }

    @Override
    public void success(Object result) {
        if (b instanceof k_2) {
            new Handler(Looper.getMainLooper()).post(new ActionRunnable(17, this, result));
        } else {
            ((ChannelResult) b).success(result);
        }
    }

    @Override
    public void error(String code, String message, Object details) {
        if (b instanceof k_2) {
            new Handler(Looper.getMainLooper()).post(() -> ((k_2) b).error(code, message, details));
        } else {
            ((ChannelResult) b).error(code, message, details);
        }
    }

    @Override
    public void notImplemented() {
        if (b instanceof k_2) {
            new Handler(Looper.getMainLooper()).post(((k_2) b)::notImplemented);
        } else {
            ((ChannelResult) b).notImplemented();
        }
    }
}
