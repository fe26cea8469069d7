// Stand-in for media3's FlacStreamMetadata as its seek table sees it: sample rate e and total samples j.
package D0;

public final class y {
    public final int e;
    public final long j;

    public y(int e, long j) {
        this.e = e;
        this.j = j;
    }
}
