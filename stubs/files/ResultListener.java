// Stand-in for the file selector plugin's activity result listener.
package files;

import android.content.Intent;

import app.cast.CastCallbackAdapter;
import ui.PluginActivityBinding;

public final class ResultListener {
    public final CastCallbackAdapter selector;
    public final int requestCode;
    public final ResultCallback outcome;

    public ResultListener(CastCallbackAdapter selector, int requestCode, ResultCallback outcome) {
        this.selector = selector;
        this.requestCode = requestCode;
        this.outcome = outcome;
    }

    /** Takes only the result of its own request, once, and stops listening. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode) {
            return false;
        }
        ((PluginActivityBinding) selector.target).resultListeners.remove(this);
        outcome.onResult(resultCode, data);
        return true;
    }
}
