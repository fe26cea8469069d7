// Stand-in for media3's condition variable.
package Z;

public final class h_2 {
    public boolean isOpen;

    /** Opens the condition and wakes its waiters; false if it was already open. */
    public synchronized boolean e() {
        if (isOpen) {
            return false;
        }
        isOpen = true;
        notifyAll();
        return true;
    }
}
