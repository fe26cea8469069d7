// Stand-in for the Flutter key event channel's response handler.
package W;

public interface p {
    /** The framework answered whether it handled the key event. */
    void c(boolean handled);
}
