// Stand-in for media3's OverlayEffect.
package d0;

import java.util.List;

public final class d0_2 {
    public final List<?> a;

    public d0_2(List<?> a) {
        this.a = a;
    }
}
