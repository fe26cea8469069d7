// Stand-in for the support library's media session: b is its token.
package android.support.v4.media.session;

public final class m_2 {
    public final MediaSessionCompat$Token b = new MediaSessionCompat$Token();
}
