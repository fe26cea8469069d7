// Stand-in for media3's condition variable.
package Z;

public final class h_2 {
    /** Opens the condition and wakes its waiters. */
    public synchronized void e() {
        // Keeps no open state, so only the threads waiting now wake, while media3's
        // ConditionVariable stays open until closed.
        notifyAll();
    }
}
