// Stand-in for the media3 component a stopped queue completes.
package playback;

public final class QueueController {
    public boolean completed;

    public void complete() {
        completed = true;
    }
}
