// Stand-in for Firebase messaging's bind request: an intent and the source finished when it is handled.
package F3;

import android.content.Intent;

public final class M_2 {
    public final Intent a;
    public final L2.i b = new L2.i();

    public M_2(Intent a) {
        this.a = a;
    }
}
