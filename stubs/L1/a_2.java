// Stand-in for emoji2's background default loader.
package L1;

import android.content.Context;

public final class a_2 {
    public final Context p;

    public a_2(Context p) {
        this.p = p;
    }
}
