// Stand-in for media3's Timeline.Period, the scratch period the analytics tracker looks periods up with.
package W;

public final class Z_2 {
}
