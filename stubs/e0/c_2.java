// Stand-in for media3's DecoderCounters of a video decoder (read under its own lock).
package e0;

public final class c_2 {
}
