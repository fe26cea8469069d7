// Stand-in for the data transport's TransportContext: the backend that events go to.
package S1;

public final class i {
    public final String a;

    public i(String a) {
        this.a = a;
    }
}
