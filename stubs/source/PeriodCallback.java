// Stand-in for media3's MediaPeriod.Callback: told when a period has its track groups.
package source;

public interface PeriodCallback {
    void onPrepared(Loader period);
}
