// Stand-in for media3's RangedUri: a byte range of a reference URI (length -1 to the end).
package manifest;

public final class UriRange {
    public final String referenceUri;
    public final long start;
    public final long length;

    public UriRange(String referenceUri, long start, long length) {
        this.referenceUri = referenceUri;
        this.start = start;
        this.length = length;
    }
}
