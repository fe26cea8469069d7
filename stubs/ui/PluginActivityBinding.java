// Stand-in for the Flutter engine's activity plugin binding.
package ui;

import android.app.Activity;
import android.content.Intent;

import java.util.concurrent.CopyOnWriteArrayList;

import files.ResultListener;
import plugin.ActivityBinding;

public final class PluginActivityBinding implements ActivityBinding {
    public final Activity activity;
    public final CopyOnWriteArrayList<ResultListener> resultListeners = new CopyOnWriteArrayList<>();

    public PluginActivityBinding(Activity activity) {
        this.activity = activity;
    }

    public void addResultListener(ResultListener listener) {
        resultListeners.add(listener);
    }

    /** Offers an activity result to the listeners until one takes it. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Stops at the first taker, while Flutter's binding offers every listener.
        for (ResultListener listener : resultListeners) {
            if (listener.onActivityResult(requestCode, resultCode, data)) {
                return true;
            }
        }
        return false;
    }
}
