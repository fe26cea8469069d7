/*
 * Runnable that acts on a SheetDialog according to a type code fixed at construction: type 0 calls
 * the owner's dismiss listener, and any other type only reaches the owner's holder, and only when
 * one is already set.
 */
package R;

import android.support.v4.media.session.q_2;

public final class DialogTask implements Runnable {
    public final int type;

    public final SheetDialog owner;

    public DialogTask(SheetDialog owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    public final void run() {
        switch (type) {
            case 0:
                // The listener receives null instead of a DialogInterface.
                owner.dismissListener.onDismiss(null);

                return;
            default:
                SheetDialog sheetDialog = owner;
                if (sheetDialog.holder != null) {

                    if (sheetDialog.holder == null) {
                        q_2 q = new q_2(16);
                        Object empty = SheetDialog.EMPTY;
                        q.q = empty;
                        q.r = empty;
                        q.s = empty;
                        sheetDialog.holder = q;
                    }

                    sheetDialog.holder.getClass();
                }
        }
    }
}
