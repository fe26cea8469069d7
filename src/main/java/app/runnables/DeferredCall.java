/*
 * Posts one of two notifications to the render listener of the video sink reached through owner.r:
 * mode 0 reports the first rendered frame and any other mode calls c(). The listener is read at
 * run time, so a listener set by o() after posting is the one notified.
 */
package app.runnables;

public final class DeferredCall implements Runnable {

    public final int mode;
    public final A3.e owner;

    public DeferredCall(final A3.e owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch(this.mode) {
            case 0: {
                VideoSinkImpl sink = ((VideoSinkImpl)this.owner.r);
                sink.renderListener.onFirstFrameRendered();
                break;
            }
            default: {
                VideoSinkImpl sink = ((VideoSinkImpl)this.owner.r);
                sink.renderListener.c();
                break;
            }
        }
    }

}
