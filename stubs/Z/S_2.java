// Stand-in for media3's wake and Wi-Fi lock managers: f holds the lock.
package Z;

public final class S_2 {
    public final Object f;

    public S_2(Object f) {
        this.f = f;
    }
}
