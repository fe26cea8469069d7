// Stand-in for appcompat's edit text that receives content from the keyboard.
package m;

import java.util.ArrayList;

import E.g_2;

public final class u_2 {
    /** The MIME types it takes, e.g. "image/*". */
    public final String[] mimeTypes;
    public final ArrayList<g_2> received = new ArrayList<>();

    public u_2(String[] mimeTypes) {
        this.mimeTypes = mimeTypes;
    }
}
