// Stand-in for the Flutter text input channel's client configuration.
package textinput;

public final class InputConfiguration {
    public final Autofill autofill;

    public InputConfiguration(Autofill autofill) {
        this.autofill = autofill;
    }

    /** The autofill part of a configuration, with the field's current state. */
    public static final class Autofill {
        public final EditingState editState;

        public Autofill(EditingState editState) {
            this.editState = editState;
        }
    }
}
