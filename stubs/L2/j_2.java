// Stand-in for the Play Services TaskExecutors: `a` runs on the main thread.
package L2;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class j_2 {
    public static final Executor a = r -> new Handler(Looper.getMainLooper()).post(r);
}
