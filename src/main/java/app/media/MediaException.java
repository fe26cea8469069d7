/*
 * Checked exception that carries nothing beyond its message string.
 */
package app.media;

public final class MediaException extends Exception {
    public MediaException(String str) {
        super(str);
    }
}
