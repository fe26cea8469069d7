// Stand-in for media3's video frame processing error listener.
package d0;

public interface s0_2 {
    void onError(W.j0_2 error);
}
