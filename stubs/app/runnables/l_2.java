// Stand-in for the video renderer's own video sink listener.
package app.runnables;

public interface l_2 extends U_2 {
}
