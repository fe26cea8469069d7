// Stand-in for media3's ProgressHolder.
package progress;

public final class ProgressHolder {
    public final int kind;
    public int progress;

    public ProgressHolder(int kind, int progress) {
        this.kind = kind;
        this.progress = progress;
    }
}
