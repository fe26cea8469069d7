// Stand-in for androidx.core's ViewCompat (receive content).
package E;

public final class P_2 {
    /** Hands the content to the view; returns what the view did not take, or null if it took it. */
    public static g_2 f(m.u_2 view, g_2 payload) {
        for (String type : view.mimeTypes) {
            if (payload.clip.getDescription().hasMimeType(type)) {
                view.received.add(payload);
                return null;
            }
        }
        return payload;
    }
}
