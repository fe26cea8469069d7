package app.runnables;

/**
 * Pairs an IllegalStateException with its codec info and passes both to n0.l_2 as given.
 */
public final class RenderStateException extends n0.l_2 {

    public RenderStateException(final IllegalStateException cause, final n0.n_2 codecInfo) {
        super(cause, codecInfo);
    }

}
