// Stand-in for the Flutter engine's view visitor (a test run on each view of a hierarchy).
package O4;

import android.view.View;

public interface c_2 {
    boolean run(View view);
}
