// Stand-in for a shrinker-merged broadcast receiver; kind 1 is the network type observer's
// connectivity receiver (b the observer), which reads the new type on the observer's executor.
package K4;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.runnables.ActionRunnable;

public final class g_2 extends BroadcastReceiver {
    public final int kind;
    public final Object b;

    public g_2(int kind, Object b) {
        this.kind = kind;
        this.b = b;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ((Z.x_2) b).a.execute(new ActionRunnable(22, this, context));
    }
}
