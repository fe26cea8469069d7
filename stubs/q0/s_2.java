// Stand-in for a media3 session: its handle table (s.x.r) and the changed flag K.
package q0;

public final class s_2 {
    public final SessionParts s = new SessionParts();
    public boolean K;

    /** Clears the changed flag; nothing reads a published table, so none is kept. */
    public void m() {
        if (K) {
            K = false;
        }
    }
}
