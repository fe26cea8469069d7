// Stand-in for the file selector plugin's callback for the result of the document activity.
package files;

import android.content.Intent;

public interface ResultCallback {
    void onResult(int resultCode, Intent data);
}
