// Stand-in for Play Services' pending result: set once, then handed to its callback.
package com.google.android.gms.common.api.internal;

import result.OperationResult;
import result.ResultListener;

public class BasePendingResult {
    public OperationResult result;
    public ResultListener callback;

    public void setResult(OperationResult result) {
        if (this.result != null) {
            throw new IllegalStateException("Results have already been set");
        }
        this.result = result;
        if (callback != null) {
            // Runs the callback at once on this thread; Play Services posts it through a handler.
            callback.onResult(result);
        }
    }

    public void setResultCallback(ResultListener callback) {
        this.callback = callback;
        if (result != null) {
            callback.onResult(result);
        }
    }
}
