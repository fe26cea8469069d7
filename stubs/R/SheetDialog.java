// Stand-in for a bottom sheet dialog of the UI library.
package R;

import android.content.DialogInterface;
import android.support.v4.media.session.q_2;

public final class SheetDialog {
    /** The value the holder's three slots start with. */
    public static final Object EMPTY = new Object();

    public DialogInterface.OnDismissListener dismissListener;
    public q_2 holder;
}
