/*
 * Checks the frame interval tracker, which counts steady gaps between timestamps. It reports
 * stable only after enough of them, and an outlier holds stability off until a good interval
 * replaces it.
 */
package app.runnables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FrameIntervalStatsTest {
    @Test
    public void stableAfterSixteenSteadySamples() {
        FrameIntervalStats stats = new FrameIntervalStats();
        for (int i = 0; i < 15; i++) {
            // Fifteen timestamps give only fourteen intervals. The sixteenth timestamp makes
            // fifteen, matching validCount, and the tracker becomes stable.
            stats.addSample(i * 33_333_333L);
        }
        assertFalse(stats.isStable());
        stats.addSample(15 * 33_333_333L);
        assertTrue(stats.isStable());
        assertEquals(15, stats.validCount);
    }

    @Test
    public void outlierIsFlaggedUntilAGoodIntervalLandsInItsSlot() {
        FrameIntervalStats stats = new FrameIntervalStats();
        long time = 0;
        for (int i = 0; i < 16; i++) {
            stats.addSample(time += 10_000_000L);
        }
        // A 20 ms gap among 10 ms ones counts as one outlier. Fifteen more good gaps bring the
        // count back to 0 and stability returns.
        stats.addSample(time += 20_000_000L);
        assertEquals(1, stats.outlierCount);
        assertFalse(stats.isStable());
        for (int i = 0; i < 15; i++) {
            stats.addSample(time += 10_000_000L);
        }
        assertEquals(0, stats.outlierCount);
        assertTrue(stats.isStable());
        // reset drops the history, so stability has to be built up again.
        stats.reset();
        assertFalse(stats.isStable());
    }
}
