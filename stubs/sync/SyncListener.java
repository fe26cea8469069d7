// Stand-in for the data transport's SynchronizationGuard (Z1.g_2 runs the critical sections).
package sync;

public interface SyncListener {
}
