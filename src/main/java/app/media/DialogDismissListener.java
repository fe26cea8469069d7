/*
 * On dismissal, waits 300 ms on the manager's handler and then runs FailPendingTask kind 1. That
 * task fails the pending result only if it is still unanswered and the manager is not loading.
 */
package app.media;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final VideoCastManager owner;

    public DialogDismissListener(VideoCastManager owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        VideoCastManager manager = this.owner;
        manager.handler.postDelayed(new FailPendingTask(manager, 1), 300L);
    }
}
