// Stand-in for emoji2's font request config.
package N;

public final class r_2 {
    /** The metadata loader that fetches the font. */
    public final q_2 a;

    public r_2(q_2 a) {
        this.a = a;
    }
}
