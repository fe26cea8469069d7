// Stand-in for the data transport's TransportRuntime: one per process, it gives factories of named
// transports for an upload target.
package transport;

import android.content.Context;

import destinations.UploadTargets;
import encoding.PayloadEncoding;

public final class EventTransport {
    static EventTransport instance;
    public final Context context;

    EventTransport(Context context) {
        this.context = context;
    }

    public static synchronized void initialize(Context context) {
        if (instance == null) instance = new EventTransport(context.getApplicationContext());
    }

    public static EventTransport getInstance() {
        return instance;
    }

    public Factory newFactory(UploadTargets target) {
        return new Factory(target);
    }

    public static final class Factory {
        public final UploadTargets target;

        Factory(UploadTargets target) {
            this.target = target;
        }

        public Transport getTransport(String name, PayloadEncoding encoding, Object transformer) {
            return new Transport(target, name, encoding, transformer);
        }
    }

    /** A named stream of events to a target, with their encoding and the transformer making payloads. */
    public static final class Transport {
        public final UploadTargets target;
        public final String name;
        public final PayloadEncoding encoding;
        public final Object transformer;

        Transport(UploadTargets target, String name, PayloadEncoding encoding, Object transformer) {
            this.target = target;
            this.name = name;
            this.encoding = encoding;
            this.transformer = transformer;
        }
    }
}
