// Stand-in for the data transport's client metrics: app namespace, window ({start, end} ms),
// dropped counts (log source to reason to count), storage bytes.
package V1;

public final class a_2 {
    public static int e;
    public final Object appNamespace, window, droppedBySource, storageBytes;

    public a_2(Object appNamespace, Object window, Object droppedBySource, Object storageBytes) {
        this.appNamespace = appNamespace;
        this.window = window;
        this.droppedBySource = droppedBySource;
        this.storageBytes = storageBytes;
    }
}
