// Stand-in for the Flutter engine's text input plugin.
package io.flutter.plugin.editing;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import inputs.InputTarget;
import textinput.EditingState;
import textinput.InputConfiguration;

public final class i {
    public final View a;
    public final InputMethodManager b;
    public InputTarget e_2 = new InputTarget(0, 0, 0);
    public InputConfiguration f;
    /** The autofill of the focused field, set while a field with autofill is the client. */
    public InputConfiguration.Autofill g;
    public f_2 h;
    /** Restart input on the next editing state from the framework. */
    public boolean i;
    /** The editable's last known bounds on screen, in physical pixels. */
    public Rect m;
    /** The last editing state the framework sent. */
    public EditingState o;
    /** Input connection locked to a platform view. */
    public boolean p;

    public i(View view) {
        a = view;
        b = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        h = new f_2(null, view);
    }

    /** The previous field's autofill ends. */
    public void d() {
        g = null;
    }

    /** Takes over the autofill of the new configuration. */
    public void e(InputConfiguration configuration) {
        g = configuration == null ? null : configuration.autofill;
    }
}
