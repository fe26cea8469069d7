/*
 * Runnable that invokes one of three listener callbacks, chosen by callbackId: 0 calls d(), 1
 * calls c(), and any other value calls onFirstFrameRendered().
 */
package app.runnables;

public final class RenderCallbackTask
        implements Runnable
{
    /**
     * Any value other than 0 or 1 takes the default branch.
     */
    public final int callbackId;

    public final U_2 listener;

    public RenderCallbackTask(final U_2 listener, final int callbackId)
    {
        this.callbackId = callbackId;
        this.listener = listener;

    }

    @Override
    public final void run()
    {
        switch (this.callbackId)
        {
            case 0:
                this.listener.d();
                break;

            case 1:
                this.listener.c();
                break;
            default:
                this.listener.onFirstFrameRendered();
                break;
        }
    }

}
