// Stand-in for Firebase messaging's intent service: handles one delivered intent.
package F3;

import android.content.Intent;

public interface h_2 {
    void b(Intent intent);
}
