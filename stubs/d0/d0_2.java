// Stand-in for media3's OverlayEffect.
package d0;

import java.util.List;

public final class d0_2 {
    public final List<?> overlays;

    public d0_2(List<?> overlays) {
        this.overlays = overlays;
    }
}
