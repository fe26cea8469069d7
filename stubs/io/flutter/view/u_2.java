// Stand-in for a shrinker-merged holder; as a watchdog: a delay ms, b task, c executor, d pending future.
package io.flutter.view;

public final class u_2 {
    public long a;
    public Object b, c, d;
}
