// Stand-in for a media3 value collected into an immutable list by a list consumer.
package a1;

public final class a_2 {
}
