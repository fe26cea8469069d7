// Stand-in for the Cast SDK's media queue item.
package queue;

import com.google.android.gms.cast.MediaInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class QueueItem {
    public final MediaInfo media;
    public final int itemId;
    public final boolean autoplay;
    public final double startTime, playbackDuration, preloadTime;
    public final long[] activeTrackIds;
    public final JSONObject customData;

    public QueueItem(MediaInfo media, int itemId, boolean autoplay, double startTime, double playbackDuration,
            double preloadTime, long[] activeTrackIds, JSONObject customData) {
        this.media = media;
        this.itemId = itemId;
        this.autoplay = autoplay;
        this.startTime = startTime;
        this.playbackDuration = playbackDuration;
        this.preloadTime = preloadTime;
        this.activeTrackIds = activeTrackIds;
        this.customData = customData;
    }

    /** Reads the receiver's JSON; absent values take the defaults of a new item. */
    public QueueItem(JSONObject json) throws JSONException {
        // activeTrackIds is never read from the JSON and stays null here, unlike the Cast SDK,
        // which reads that array.
        this(json.has("media") ? new MediaInfo(json.getJSONObject("media")) : null, json.optInt("itemId", 0),
                json.optBoolean("autoplay", true), json.optDouble("startTime", Double.NaN),
                json.optDouble("playbackDuration", Double.POSITIVE_INFINITY), json.optDouble("preloadTime", 0.0),
                null, json.optJSONObject("customData"));
    }
}
