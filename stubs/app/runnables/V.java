// Stand-in for media3's VideoFrameHandler: renders (a) or skips (b) one queued frame.
package app.runnables;

public interface V {
    void a(long renderTimeNs) throws e0.l_2;

    void b();
}
