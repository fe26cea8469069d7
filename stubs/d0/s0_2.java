// Stand-in for ExoPlayer's video size listener.
package d0;

public interface s0_2 {
    void a(W.j0_2 videoSize);
}
