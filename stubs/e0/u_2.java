// Stand-in for media3's state update function of a background state handler.
package e0;

public interface u_2 {
    Object apply(Object state);
}
