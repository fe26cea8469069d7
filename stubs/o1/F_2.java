// Stand-in for media3's Effects (audio processors, video effects).
package o1;

import java.util.List;

public final class F_2 {
    public final List<Object> audioProcessors, videoEffects;

    public F_2(List<Object> audioProcessors, List<Object> videoEffects) {
        this.audioProcessors = audioProcessors;
        this.videoEffects = videoEffects;
    }
}
