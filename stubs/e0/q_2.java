// Stand-in for a multi-role holder of the player and key event code: kind picks the role of q and r.
package e0;

public final class q_2 {
    public final Object q;
    public final Object r;
    public final int kind;

    public q_2(Object q, Object r, int kind) {
        this.q = q;
        this.r = r;
        this.kind = kind;
    }
}
