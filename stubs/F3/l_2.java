// Stand-in for Firebase messaging's intent handler: handles one delivered intent.
package F3;

import android.content.Intent;

public interface l_2 {
    void a(Intent intent);
}
