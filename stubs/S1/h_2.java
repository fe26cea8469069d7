// Stand-in for the data transport's EventInternal: transport name, event time (ms), payload, metadata.
package S1;

import java.util.Map;

public final class h_2 {
    public final String transportName;
    public final long eventMillis;
    public final byte[] payload;
    public final Map<String, String> metadata;

    public h_2(String transportName, long eventMillis, byte[] payload, Map<String, String> metadata) {
        this.transportName = transportName;
        this.eventMillis = eventMillis;
        this.payload = payload;
        this.metadata = metadata;
    }
}
