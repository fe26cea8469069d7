// Stand-in for the data transport's batched log request; its JSON holds the list under "logRequest".
package R1;

import java.util.List;

public final class i {
    public final List<?> logRequest;

    public i(List<?> logRequest) {
        this.logRequest = logRequest;
    }
}
