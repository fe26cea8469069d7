// Stand-in for media3's VideoSink.VideoSinkException: a failure and the input format a at that time.
package app.runnables;

public final class W_2 extends Exception {
    public final W.s_2 a;

    public W_2(Throwable cause, W.s_2 a) {
        super(cause);
        this.a = a;
    }
}
