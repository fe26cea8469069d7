// Stand-in for the mediarouter's route selector.
package p1;

public final class v_2 {
}
