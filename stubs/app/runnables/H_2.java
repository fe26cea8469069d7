// Stand-in for media3's frame release counts: frames rendered (a) and dropped (c) since the last b().
package app.runnables;

public final class H_2 {
    public int a;
    public int c;

    public void b() {
        a = 0;
        c = 0;
    }
}
