// Stand-in for the Cast SDK's playback rate request.
package h2;

import remote.RequestClient;

public final class k_2 extends RequestClient {
    public final double rate;

    public k_2(h_2 client, double rate) {
        super(client);
        this.rate = rate;
    }

    @Override
    public void b() {
        client.s(client.a(), client.playing, rate);
    }
}
