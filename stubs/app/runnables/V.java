// Stand-in for media3's VideoFrameHandler: renders or skips one queued frame.
package app.runnables;

public interface V {
    void render(long renderTimeNs) throws e0.l_2;

    void skip();
}
