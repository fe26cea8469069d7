// Stand-in for a media3 session callback holder: r holds (as q) the session state it updates.
package q0;

public final class f_2 {
    public final e0.q_2 r;

    public f_2(e0.q_2 r) {
        this.r = r;
    }
}
