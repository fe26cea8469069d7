// Stand-in for media3's display helper of the release helper; nothing reads whether it listens for
// display changes, so b() has nothing to clear.
package app.runnables;

public final class J_2 {
    public void b() {
    }
}
