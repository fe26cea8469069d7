// Stand-in for FirebaseApp: the default app of this process, which keeps its messaging instance.
package k3;

public final class g_2 {
    public static final g_2 a = new g_2();
    public com.google.firebase.messaging.FirebaseMessaging messaging;

    public static g_2 b() {
        return a;
    }
}
