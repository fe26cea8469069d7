// Stand-in for the Cast SDK's feature usage tracker: the features detected (f) and reported (g),
// kept with their times in the preferences b for SDK version j and package c; h is the last report.
package com.google.android.gms.internal.cast;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import castclient.CastLogger;

import java.util.HashSet;
import java.util.Set;

public final class g1_2 {
    public static final CastLogger i = new CastLogger("FeatureUsageAnalytics");
    public static final String j = "22.1.0";
    public static g1_2 k;
    public final y0_2 a;
    public final SharedPreferences b;
    public final String c;
    public final Runnable d;
    public final Handler e = new Handler(Looper.getMainLooper());
    public final HashSet<H0_2> f = new HashSet<>(), g = new HashSet<>();
    public long h;

    public g1_2(SharedPreferences b, y0_2 a, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
        // Reports the detected features not reported yet.
        d = () -> {
            long now = System.currentTimeMillis();
            SharedPreferences.Editor editor = b.edit();
            for (H0_2 feature : f) {
                if (g.add(feature)) {
                    editor.putLong("feature_usage_timestamp_reported_feature_" + feature, now);
                }
            }
            h = now;
            editor.putLong("feature_usage_last_report_time", now).apply();
        };
    }

    /** The feature a key names, null for one this SDK does not know. */
    public static H0_2 c(String name) {
        try {
            return H0_2.valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public void b(Set<String> keys) {
        SharedPreferences.Editor editor = b.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    /** Records that feature was used and posts a report. */
    public static void a(H0_2 feature) {
        g1_2 usage = k;
        if (usage != null && usage.f.add(feature)) {
            usage.b.edit().putLong("feature_usage_timestamp_detected_feature_" + feature, System.currentTimeMillis()).apply();
            usage.e.post(usage.d);
        }
    }
}
