// Stand-in for a media3 session entry: its key and, when it has one, its handle.
package q0;

public final class e {
    public final String a;
    public final H_2 b;

    public e(String a, H_2 b) {
        this.a = a;
        this.b = b;
    }

    public String h() {
        return a;
    }

    public H_2 I() {
        return b;
    }
}
