// Stand-in for Play Services' status.
package com.google.android.gms.common.api;

public final class Status {
    public final int statusCode;

    /**
     * Unlike Play Services' Status, this drops the message, intent and connection result.
     */
    public Status(int statusCode, String message, Object pendingIntent, Object connectionResult) {
        this.statusCode = statusCode;
    }
}
