// Stand-in for emoji2's font request metadata loader.
package N;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;
import java.util.concurrent.Executor;

public final class q_2 {
    public final Context context;
    /** The font provider's authority. */
    public final String authority;
    public final Object s = new Object();
    /** Runs the load; set under the lock s. */
    public Executor u;

    public q_2(Context context, String authority) {
        this.context = context;
        this.authority = authority;
    }

    /** Reads the font from the provider on the loader's executor and reports it, or the failure. */
    public void a(l_2 callback) {
        Executor executor;
        synchronized (s) {
            executor = u;
        }
        // Unset u fails here; emoji2 makes its own background executor.
        executor.execute(() -> {
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse("content://" + authority))) {
                callback.onLoaded(in.readAllBytes());
            } catch (Throwable t) {
                callback.D(t);
            }
        });
    }
}
