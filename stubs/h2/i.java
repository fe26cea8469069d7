// Stand-in for the Cast SDK's play (kind 4) and pause (kind 3) requests.
package h2;

import remote.RequestClient;

public final class i extends RequestClient {
    public final int kind;

    public i(h_2 client, int kind) {
        super(client);
        this.kind = kind;
    }

    @Override
    public void b() {
        client.s(client.a(), kind == 4, client.rate);
    }
}
