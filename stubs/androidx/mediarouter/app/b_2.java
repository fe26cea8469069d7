// Stand-in for the route chooser dialog's router callback: a picked route closes the chooser.
package androidx.mediarouter.app;

import java.util.function.Consumer;

public final class b_2 implements Consumer<String> {
    public final e dialog;

    public b_2(e dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(String route) {
        dialog.dismiss();
    }
}
