// Stand-in for the support library's media metadata: its values and the type of each known key
// (0 long, 1 text, 2 bitmap, 3 rating).
package android.support.v4.media;

import android.os.Bundle;

import java.util.HashMap;

/**
 * Keeps only the key-type table and the bundle, without the real class's getters or builder.
 */
public final class MediaMetadataCompat {
    public static final HashMap<String, Integer> METADATA_KEYS_TYPE = new HashMap<>();
    public final Bundle mBundle;

    static {
        for (String key : ("TITLE1 ARTIST1 DURATION0 ALBUM1 AUTHOR1 WRITER1 COMPOSER1 COMPILATION1 DATE1 YEAR0 GENRE1"
                + " TRACK_NUMBER0 NUM_TRACKS0 DISC_NUMBER0 ALBUM_ARTIST1 ART2 ART_URI1 ALBUM_ART2 ALBUM_ART_URI1"
                + " USER_RATING3 RATING3 DISPLAY_TITLE1 DISPLAY_SUBTITLE1 DISPLAY_DESCRIPTION1 DISPLAY_ICON2"
                + " DISPLAY_ICON_URI1 MEDIA_ID1 BT_FOLDER_TYPE0 MEDIA_URI1 ADVERTISEMENT0 DOWNLOAD_STATUS0").split(" ")) {
            int end = key.length() - 1;
            METADATA_KEYS_TYPE.put("android.media.metadata." + key.substring(0, end), key.charAt(end) - '0');
        }
    }

    public MediaMetadataCompat(Bundle bundle) {
        mBundle = bundle;
    }
}
