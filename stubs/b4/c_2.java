// Stand-in for an item of a start-gated work queue.
package b4;

public interface c_2 extends Runnable {
}
