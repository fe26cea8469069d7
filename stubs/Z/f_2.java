// Stand-in for media3's MIME type check used by the MP4 track filter.
package Z;

public final class f_2 {
    /** True for an image MIME type such as "image/jpeg". */
    public static boolean g(String mimeType) {
        return mimeType != null && mimeType.startsWith("image/");
    }
}
