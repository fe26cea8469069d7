// Stand-in for the data transport's uploader: i is the store of the client metrics.
package Y1;

public final class k_2 {
    public final Z1.g_2 i;

    public k_2(Z1.g_2 i) {
        this.i = i;
    }
}
