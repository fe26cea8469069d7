/*
 * Compares each interval between frame timestamps with the interval between the first two, and
 * flags the ones that differ by more than 1,000,000. isStable is true once more than 15 samples
 * have arrived and none of the 15 tracked slots is flagged. The mean of the accepted intervals is
 * intervalSum / validCount.
 */
package app.runnables;

import java.util.Arrays;

public final class FrameIntervalStats {

    public long startTime;
    public long referenceInterval;
    public long lastTime;
    public long sampleCount;
    public long validCount;
    public long intervalSum;
    public int outlierCount;
    /**
     * A ring of 15 flags indexed by sampleCount % 15. outlierCount always equals the number of
     * true entries.
     */
    public final boolean[] outlierFlags;

    public FrameIntervalStats() {
        this.outlierFlags = new boolean[15];
    }

    public final boolean isStable() {
        return this.sampleCount > 15L && this.outlierCount == 0;
    }

    public final void addSample(final long timestamp) {
        long sampleCount = this.sampleCount;
        if (sampleCount == 0L) {
            this.startTime = timestamp;
        } else if (sampleCount == 1L) {
            this.referenceInterval = timestamp - this.startTime;
            this.intervalSum = this.referenceInterval;
            this.validCount = 1L;
        } else {
            final long interval = timestamp - this.lastTime;
            final int outlierOffset = (int) (sampleCount % 15L);

            // Example: with a reference of 33,333,333 and an interval of 35,000,000, the
            // difference is 1,666,667, so the slot is flagged. An in-range interval clears that
            // slot when the index comes round again.
            if (Math.abs(interval - this.referenceInterval) > 1000000L) {
                if (!this.outlierFlags[outlierOffset]) {
                    this.outlierFlags[outlierOffset] = true;
                    ++this.outlierCount;
                }
            } else {
                this.validCount++;
                this.intervalSum += interval;

                if (this.outlierFlags[outlierOffset]) {
                    this.outlierFlags[outlierOffset] = false;
                    --this.outlierCount;
                }
            }
        }
        this.sampleCount++;
        this.lastTime = timestamp;
    }

    /**
     * startTime, lastTime and referenceInterval are left as they are, because the next two samples
     * overwrite them.
     */
    public final void reset() {
        this.sampleCount = 0L;
        this.validCount = 0L;
        this.intervalSum = 0L;
        this.outlierCount = 0;
        Arrays.fill(this.outlierFlags, false);
    }
}
