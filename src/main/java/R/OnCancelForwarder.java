/*
 * Cancel listener that holds a SheetDialog; its onCancel callback takes no action on the event or
 * the owner.
 */
package R;

import android.content.DialogInterface;

public final class OnCancelForwarder implements DialogInterface.OnCancelListener {
    public final SheetDialog owner;

    public OnCancelForwarder(SheetDialog owner) {
        this.owner = owner;
    }

    public final void onCancel(DialogInterface di) {
    }
}
