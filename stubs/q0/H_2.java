// Stand-in for a media3 session handle.
package q0;

public final class H_2 {
}
