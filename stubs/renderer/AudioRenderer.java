// Stand-in for media3's MediaCodecAudioRenderer as its audio sink listener sees it.
package renderer;

import app.runnables.PlayerRelay;

public final class AudioRenderer {
    public final PlayerRelay eventDispatcher;

    public AudioRenderer(PlayerRelay eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
