// Stand-in for the Cast SDK's load request: the receiver takes the media and starts it as asked.
package remote;

import castmedia.LoadOptions;

import h2.h_2;

public final class LoadMediaRequest extends RequestClient {
    public final LoadOptions options;

    public LoadMediaRequest(h_2 client, LoadOptions options) {
        super(client);
        this.options = options;
    }

    @Override
    public void b() {
        tracker.media = options.media;
        tracker.duration = options.media.duration;
        tracker.s(options.position, Boolean.TRUE.equals(options.autoplay), options.rate);
    }
}
