// Stand-in for a shrinker-merged runnable; kind 6 runs a watchdog's frame task.
package jobs;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((render.FrameTask) target).run();
    }
}
