package app.pending;

/**
 * A channel call left waiting on the user: its payload q (the bytes of a save-as) and the reply to
 * answer once the user has acted.
 */
public final class PendingCall {
    public final int kind;
    public final Object q;
    public final Object result;

    public PendingCall(int kind, Object q, Object result) {
        this.kind = kind;
        this.q = q;
        this.result = result;
    }
}
