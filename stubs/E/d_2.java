// Stand-in for androidx.core's content info builder.
package E;

import android.net.Uri;
import android.os.Bundle;

public interface d_2 {
    void l(Uri linkUri);

    void e(Bundle extras);

    g_2 b();
}
