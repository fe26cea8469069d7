// Stand-in for the Flutter text input plugin's listenable editing state.
package io.flutter.plugin.editing;

import android.view.View;

import java.util.ArrayList;

import textinput.EditingState;

public final class f_2 {
    public EditingState state;
    public final View view;
    /** Plugins told about changes of this state. */
    public final ArrayList<i> listeners = new ArrayList<>();

    public f_2(EditingState state, View view) {
        this.state = state;
        this.view = view;
    }

    public void a(i listener) {
        listeners.add(listener);
    }

    public void e(i listener) {
        listeners.remove(listener);
    }

    /** Takes the framework's state as the current one. */
    public void f(EditingState state) {
        this.state = state;
    }
}
