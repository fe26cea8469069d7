// Stand-in for media3's Transformer.Builder.
package o1;

import android.content.Context;

import transformer.ListenerSet;

public final class s0_2 {
    public final Context a;
    /** Audio and video sample MIME types, folded into the request d. */
    public String b, c;
    public X0.f_2 d;
    public Object e, f, g, h, j, k, l, n, o, p, q;
    public final ListenerSet i = new ListenerSet();
    /** The muxer factory holder; q supplies the supported sample MIME types. */
    public final x_2 m = new x_2(new a0_2());

    public s0_2(Context a) {
        this.a = a;
    }
}
