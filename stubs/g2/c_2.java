// Stand-in for the Cast SDK's cast session: a session on one route, its receiver's volume and the
// media client of its receiver.
package g2;

import h2.h_2;

public final class c_2 {
    public final String route;
    public boolean connected = true;
    public double volume = 1.0;
    public final h_2 mediaClient = new h_2(this);

    public c_2(String route) {
        this.route = route;
    }

    public boolean a() {
        return connected;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }
}
