// Stand-in for the data transport's WorkScheduler: schedules an upload of a context's events.
package scheduling;

public interface TaskTracker {
    void a(S1.i context, int attempt, boolean force);
}
