// Stand-in for the Cast SDK's media channel result.
package remote;

import com.google.android.gms.common.api.Status;

import result.OperationResult;

public final class RequestResult implements OperationResult {
    public final Status status;

    public RequestResult(Status status) {
        this.status = status;
    }

    public RequestResult(RequestClient request, Status status) {
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
