// Stand-in for emoji2's loader callback that shuts the load executor once the font is in or failed.
package N;

import java.util.concurrent.ThreadPoolExecutor;

public final class l_2 extends X.j_2 {
    public final X.j_2 callback;
    public final ThreadPoolExecutor executor;

    public l_2(X.j_2 callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void D(Throwable failure) {
        try {
            callback.D(failure);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onLoaded(Object font) {
        try {
            callback.onLoaded(font);
        } finally {
            executor.shutdown();
        }
    }
}
