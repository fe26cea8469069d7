// Stand-in for the data transport's event store config: d is how long events are kept (ms).
package Z1;

public final class a_2 {
    public final long d;

    public a_2(long d) {
        this.d = d;
    }
}
