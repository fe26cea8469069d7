// Stand-in for media3's video decoder event (a is the decoder name), handed to the player's decoder
// listeners.
package e0;

public final class b_2 {
    public final String a;

    public b_2(String a) {
        this.a = a;
    }
}
