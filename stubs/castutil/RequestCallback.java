// Stand-in for the Cast SDK's request tracker callback (a request completed or was replaced).
package castutil;

import requests.RequestData;

public interface RequestCallback {
    void onRequestCompleted(String query, long requestId, int status, RequestData data, long duration, long repeatCount);

    void onRequestReplaced(String itemId, long queueId, long duration, long repeatCount);
}
