// Stand-in for the Cast SDK's media info: the content's id (its URL) and duration in ms (-1 when
// unknown).
package com.google.android.gms.cast;

import castmedia.MetadataBundle;

import org.json.JSONException;
import org.json.JSONObject;

public final class MediaInfo {
    public final String contentId;
    public final long duration;

    public MediaInfo(String contentId, int streamType, String contentType, MetadataBundle metadata, long duration,
            Object tracks, Object textTrackStyle, Object customData, Object adBreaks, Object adBreakClips,
            Object entity, Object vastAdsRequest, long startAbsoluteTime, Object atvEntity, Object contentUrl,
            Object hlsSegmentFormat, Object hlsVideoSegmentFormat) {
        this.contentId = contentId;
        this.duration = duration;
    }

    /** Reads the receiver's JSON: contentId and a duration in seconds. */
    public MediaInfo(JSONObject json) throws JSONException {
        // Unlike the Cast SDK, this reads no stream type, content type or metadata.
        this(json.getString("contentId"), -1, null, null,
                json.has("duration") ? (long) (json.getDouble("duration") * 1000) : -1L,
                null, null, null, null, null, null, null, -1L, null, null, null, null);
    }
}
