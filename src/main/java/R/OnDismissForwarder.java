/*
 * Dismiss listener that holds a SheetDialog; its onDismiss callback takes no action on the event
 * or the owner.
 */
package R;

import android.content.DialogInterface;

public final class OnDismissForwarder implements DialogInterface.OnDismissListener {
    public final SheetDialog owner;

    public OnDismissForwarder(SheetDialog owner) {

        this.owner = owner;
    }

    public final void onDismiss(DialogInterface di) {
    }
}
