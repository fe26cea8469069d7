// Stand-in for the data transport's TransportRuntime: one per process, it gives factories of named
// transports for an upload target.
package transport;

import android.content.Context;

import destinations.UploadTargets;
import encoding.PayloadEncoding;

public final class EventTransport {
    static EventTransport instance;

    EventTransport() {
    }

    public static synchronized void initialize(Context context) {
        if (instance == null) instance = new EventTransport();
    }

    public static EventTransport getInstance() {
        // Before initialize this returns null; TransportRuntime throws instead.
        return instance;
    }

    public Factory newFactory(UploadTargets target) {
        return new Factory();
    }

    public static final class Factory {
        Factory() {
        }

        public Transport getTransport(String name, PayloadEncoding encoding, Object transformer) {
            return new Transport();
        }
    }

    /** A named stream of events to a target; nothing reads what it was made with, so it keeps none. */
    public static final class Transport {
        Transport() {
        }
    }
}
