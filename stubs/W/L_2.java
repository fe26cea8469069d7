// Stand-in for media3's MimeTypes helpers.
package W;

public final class L_2 {
    public static String n(String mime) {
        // A null mime throws here, unlike media3, which returns null.
        switch (mime) {
            case "audio/x-flac": return "audio/flac";
            case "audio/mp3": return "audio/mpeg";
            case "audio/x-wav": return "audio/wav";
            default: return mime;
        }
    }

    public static boolean i(String mime) {
        return mime != null && mime.startsWith("audio/");
    }

    public static boolean m(String mime) {
        return mime != null && mime.startsWith("video/");
    }

    /** The track type: 1 audio, 2 video, -1 unknown. */
    public static int h(String mime) {
        return i(mime) ? 1 : m(mime) ? 2 : -1;
    }
}
