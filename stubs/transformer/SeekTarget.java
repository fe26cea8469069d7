// Stand-in for media3's pending seek position of a pipeline.
package transformer;

public final class SeekTarget {
    public long position;
}
