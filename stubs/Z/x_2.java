// Stand-in for media3's NetworkTypeObserver: networkType is the one last seen (C.NETWORK_TYPE_*), and
// a runs its background work and telephony callbacks.
package Z;

import java.util.concurrent.Executor;

public final class x_2 {
    public final Executor a;
    public int networkType;

    public x_2(Executor a) {
        this.a = a;
    }

    public synchronized void c(int networkType) {
        // Only stores the type, while media3's observer also tells its listeners of a change.
        this.networkType = networkType;
    }
}
