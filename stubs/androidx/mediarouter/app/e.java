// Stand-in for the mediarouter's route chooser dialog: while shown (K) it listens to the router v with
// its callback w for the routes of selector x.
package androidx.mediarouter.app;

import android.app.Dialog;
import android.content.Context;

import p1.C_2;
import p1.v_2;

public final class e extends Dialog {
    public v_2 x = new v_2();
    public boolean K;
    public final C_2 v;
    public final b_2 w = new b_2(this);

    public e(Context context) {
        super(context);
        v = C_2.getInstance(context);
    }

    /** Would list the routes on offer; nothing reads such a list, so none is kept. */
    public void i() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        K = true;
        v.a(x, w, 1);
        i();
    }

    @Override
    protected void onStop() {
        super.onStop();
        K = false;
        v.e(w);
    }
}
