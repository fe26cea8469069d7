// Stand-in for Play Services' result.
package result;

import com.google.android.gms.common.api.Status;

public interface OperationResult {
    Status getStatus();
}
