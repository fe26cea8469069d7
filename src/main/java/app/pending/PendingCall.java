package app.pending;

/**
 * A channel call left waiting on the user: its payload (the bytes of a save-as) and the reply to
 * answer once the user has acted.
 */
public final class PendingCall {
    public final int kind;
    public final Object payload;
    public final Object result;

    public PendingCall(int kind, Object payload, Object result) {
        this.kind = kind;
        this.payload = payload;
        this.result = result;
    }
}
