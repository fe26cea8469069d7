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
        client.media = options.media;
        client.duration = options.media.duration;
        client.s(options.position, Boolean.TRUE.equals(options.autoplay), options.rate);
    }
}
