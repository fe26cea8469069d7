// Stand-in for media3's display helper of the release helper: a is true while it listens for display
// changes.
package app.runnables;

public final class J_2 {
    public boolean a;

    public void b() {
        a = false;
    }
}
