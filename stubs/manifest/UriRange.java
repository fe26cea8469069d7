// Stand-in for media3's RangedUri: a byte range of a reference URI (length -1 to the end).
package manifest;

public final class UriRange {
}
