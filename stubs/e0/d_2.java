// Stand-in for media3's DecoderReuseEvaluation.
package e0;

public final class d_2 {
}
