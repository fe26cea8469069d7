// Stand-in for media3's EditedMediaItem.Builder.
package o1;

import java.util.List;

public final class z_2 {
    public W.F_2 a;
    public long d;
    public int e;
    public F_2 f;
    public Object g;
    public List<Object> h;
}
