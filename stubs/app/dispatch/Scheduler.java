// Stand-in for the data transport's Scheduler; the dispatcher overrides none of its methods.
package app.dispatch;

public interface Scheduler {
}
