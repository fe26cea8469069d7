/*
 * When the dialog is cancelled, this listener immediately calls completePending(false) on its
 * owning VideoCastManager.
 */
package app.media;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final VideoCastManager owner;

    public DialogCancelListener(VideoCastManager owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.owner.completePending(false);
    }
}
