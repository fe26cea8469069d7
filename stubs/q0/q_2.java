// Stand-in for a media3 session state: c the id of the last entry handled, d the session.
package q0;

public final class q_2 {
    public String c;
    public final s_2 d;

    public q_2(s_2 d) {
        this.d = d;
    }
}
