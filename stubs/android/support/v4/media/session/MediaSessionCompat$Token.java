// Stand-in for the support library's media session token.
package android.support.v4.media.session;

public final class MediaSessionCompat$Token {
}
