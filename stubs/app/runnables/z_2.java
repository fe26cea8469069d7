// Stand-in for the input video sink of media3's playback video graph: c is its input format.
package app.runnables;

public final class z_2 {
    public W.s_2 c;
}
