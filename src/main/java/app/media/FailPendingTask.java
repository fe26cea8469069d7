/*
 * Runnable that calls completePending(false) on a VideoCastManager. Kind 0 does so
 * unconditionally. Other kinds do so only when the manager is not loading and still holds a
 * pending result.
 */
package app.media;

public final class FailPendingTask implements Runnable {
    public final int kind;
    public final VideoCastManager owner;

    public FailPendingTask(VideoCastManager owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                this.owner.completePending(false);
                return;
            default:
                VideoCastManager manager = this.owner;
                if (!manager.loading && manager.pendingResult != null) {
                    manager.completePending(false);
                }
        }
    }
}
