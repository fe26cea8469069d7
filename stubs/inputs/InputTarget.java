// Stand-in for the Flutter text input plugin's input target (who receives the keyboard).
package inputs;

public final class InputTarget {
    /** 0 none, 1 unused here, 2 a framework client, 3 a virtual display platform view. */
    public final int type;
    public final int id;
    public final int kind;

    public InputTarget(int type, int id, int kind) {
        this.type = type;
        this.id = id;
        this.kind = kind;
    }
}
