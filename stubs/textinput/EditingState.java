// Stand-in for the Flutter text input channel's editing state.
package textinput;

public final class EditingState {
    public final String text;
    /** Start and end of the composing region; -1 when there is none. */
    public final int composingStart, composingEnd;

    public EditingState(String text, int composingStart, int composingEnd) {
        this.text = text;
        this.composingStart = composingStart;
        this.composingEnd = composingEnd;
    }
}
