// Stand-in for the action a transformer watchdog runs when its timeout passes.
package render;

public interface FrameTask extends Runnable {
}
