// Stand-in for the Cast SDK's seek options: the position to seek to.
package f2;

public final class p {
    public final long position;

    public p(long position) {
        this.position = position;
    }
}
