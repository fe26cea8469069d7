// Stand-in for media3's transformer error event: tells a listener the export failed.
package events;

import o1.S_2;

import transformer.EditComposition;
import transformer.ExportListener;

public final class ErrorEvent {
    public final EditComposition composition;
    public final S_2 error;

    public ErrorEvent(Object source, EditComposition composition, S_2 error) {
        this.composition = composition;
        this.error = error;
    }

    public void invoke(ExportListener listener) {
        listener.onError(composition, null, error);
    }
}
