// Stand-in for media3's frame release counts, reset by b(); nothing reads them, so none are kept.
package app.runnables;

public final class H_2 {
    public void b() {
    }
}
