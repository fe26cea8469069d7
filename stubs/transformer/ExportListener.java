// Stand-in for media3's Transformer.Listener.
package transformer;

import o1.S_2;
import o1.V;

public interface ExportListener {
    /**
     * Abstract here, unlike media3, whose listener methods default to doing nothing.
     */
    void onCompleted(EditComposition composition, V result);

    void onError(EditComposition composition, V result, S_2 error);
}
