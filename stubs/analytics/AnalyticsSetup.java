// Stand-in for the Cast SDK's session analytics setup: hands the fetched status-code dictionaries
// to the reporter.
package analytics;

import android.content.SharedPreferences;

import com.google.android.gms.internal.cast.y0_2;

public final class AnalyticsSetup implements L2.f_2 {
    public final y0_2 reporter;
    public final String packageName;
    public final int mode;
    public final SharedPreferences preferences;

    public AnalyticsSetup(y0_2 reporter, String packageName, int mode, SharedPreferences preferences) {
        this.reporter = reporter;
        this.packageName = packageName;
        this.mode = mode;
        this.preferences = preferences;
    }

    @Override
    public void b(Object dictionaries) {
        reporter.f = dictionaries;
    }
}
