// Stand-in for androidx.core's input content info (API 25 form, over the platform's).
package G;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class h_2 {
    public final InputContentInfo q;

    public h_2(InputContentInfo q) {
        this.q = q;
    }

    public ClipDescription i() {
        return q.getDescription();
    }

    public Object k() {
        return q;
    }

    public Uri m() {
        return q.getContentUri();
    }

    /** Asks for read access to the content URI the keyboard handed over. */
    public void p() {
        q.requestPermission();
    }

    public Uri w() {
        return q.getLinkUri();
    }
}
