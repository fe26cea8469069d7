/*
 * Estimates a frame rate from frame timestamps and pushes changes to the listener. Every timestamp
 * goes to primary. While primary is unstable, timestamps also go to secondary, which restarts from
 * the previous timestamp, and when secondary becomes stable first the two swap roles so a new
 * steady cadence takes over. notifyRateChange uses the measured rate when primary is stable and
 * rawRate otherwise, and forwards it only when it has moved far enough. VideoSinkImpl resets this
 * state and sets rawRate when the input format's rate changes.
 */
package app.runnables;

public final class FrameRateEstimator {

    public final ActionDispatcher listener;
    public FrameIntervalStats primary;
    public FrameIntervalStats secondary;
    public long updateCount;
    public long lastTimestamp;
    public boolean isSwitching;
    public float rawRate;
    public float reportedRate;
    public int unstableCount;

    public FrameRateEstimator(final ActionDispatcher listener) {
        this.listener = listener;
        this.primary = new FrameIntervalStats();
        this.secondary = new FrameIntervalStats();
        // -9223372036854775807 marks that no timestamp has been seen yet, and -1.0f marks that no
        // rate is known.
        this.lastTimestamp = -9223372036854775807L;
        this.rawRate = -1.0f;
        this.reportedRate = -1.0f;
    }

    public final long getFrameDurationNs() {
        if (!this.primary.isStable()) {
            // Returns the sentinel while primary is unstable, and otherwise the mean accepted
            // interval. Example: an intervalSum of 600,000,000 over 18 valid intervals gives
            // 33,333,333.
            return -9223372036854775807L;
        }
        final FrameIntervalStats primary = this.primary;
        long validCount = primary.validCount;
        long intervalSum;
        if (validCount == 0L) {
            intervalSum = validCount;
        } else {
            intervalSum = primary.intervalSum;
            validCount = intervalSum / validCount;
        }
        return validCount;
    }

    public final void onFrameTimestamp(final long timestamp) {
        // A repeated timestamp is ignored completely: it adds no zero interval and does not count
        // as an update.
        if (timestamp == this.lastTimestamp) {
            return;
        }
        this.updateCount++;
        this.primary.addSample(timestamp);

        if (this.primary.isStable()) {
            this.isSwitching = false;
        } else {
            if (this.lastTimestamp != -9223372036854775807L) {
                if (this.isSwitching) {
                    final FrameIntervalStats secondary = this.secondary;
                    final long sample = secondary.sampleCount;
                    boolean flag = false;

                    // Reads the flag slot of secondary's most recent sample. If that sample was an
                    // outlier, secondary restarts from the previous timestamp.
                    if (sample != 0L) {
                        final int outlierOffset = (int) ((sample - 1L) % 15L);
                        flag = secondary.outlierFlags[outlierOffset];
                    }

                    if (flag) {
                        secondary.reset();
                        secondary.addSample(this.lastTimestamp);
                    }
                } else {
                    // Starting a switch: secondary begins with the previous timestamp, so the
                    // current timestamp gives it a first interval.
                    this.secondary.reset();
                    this.secondary.addSample(this.lastTimestamp);
                }
                this.isSwitching = true;
                this.secondary.addSample(timestamp);
            }
        }

        // If secondary becomes stable before primary recovers, it becomes the new primary. The old
        // primary is kept as secondary and is reset when the next switch starts.
        if (this.isSwitching && this.secondary.isStable()) {
            final FrameIntervalStats primary = this.primary;
            this.primary = this.secondary;
            this.secondary = primary;
            this.isSwitching = false;
        }

        this.lastTimestamp = timestamp;
        // unstableCount counts consecutive updates with an unstable primary. A stable primary resets
        // it to 0.
        this.unstableCount = !this.primary.isStable() ? this.unstableCount + 1 : 0;

        this.notifyRateChange();
    }

    public final void notifyRateChange() {
        final float rate;

        if (this.primary.isStable()) {
            FrameIntervalStats stats = this.primary;
            long validCount = stats.validCount;
            // The rate is 1e9 divided by the mean interval. Example: a mean of 33,333,333 gives
            // about 30.0.
            rate = (float) (1E9 / (validCount == 0L ? 0L : stats.intervalSum / validCount));
        } else {
            rate = this.rawRate;
        }

        final float reported = this.reportedRate;
        if (rate == reported) {
            return;
        }

        // When both rates are known, the change must reach a threshold: 0.1 once primary is stable
        // with intervalSum at least 5,000,000,000, and 1.0 otherwise. Example: a change from 30.0
        // to 29.85 is forwarded only under the 0.1 threshold.
        if (rate != -1.0f && reported != -1.0f) {
            float threshold;
            if (this.primary.isStable() && this.primary.intervalSum >= 5000000000L) {
                threshold = 0.1f;
            } else {
                threshold = 1.0f;
            }

            if (Math.abs(rate - reported) >= threshold) {
                if (rate != -1.0f || this.unstableCount >= 30) {
                    this.reportedRate = rate;
                    final ActionDispatcher listener = this.listener;
                    // Kind 0 updates the helper of a G_2 target. Any other kind updates an r_2
                    // renderer's helper and also calls D0.
                    switch(listener.kind) {
                        case 0: {
                            final N_2 helper = ((G_2) listener.target).b;
                            // helper.c(false) runs only when the stored rate actually differs.
                            if (helper.f != rate) {
                                helper.f = rate;
                                helper.c(false);
                            }
                            break;
                        }
                        default: {
                            final r_2 videoRenderer = (r_2) listener.target;
                            final N_2 helper = videoRenderer.e1.b;
                            if (helper.f != rate) {
                                helper.f = rate;
                                helper.c(false);
                            }

                            videoRenderer.D0(videoRenderer.d0);
                        }
                    }
                }
            }
        } else if (rate != -1.0f || this.unstableCount >= 30) {
            // Reached when either rate is -1. A real rate replacing -1 is forwarded at once, but a
            // new -1 is forwarded only after 30 consecutive unstable updates.
            this.reportedRate = rate;
            final ActionDispatcher listener = this.listener;
            switch(listener.kind) {
                case 0: {
                    final N_2 helper = ((G_2) listener.target).b;
                    if (helper.f != rate) {
                        helper.f = rate;
                        helper.c(false);
                    }
                    break;
                }
                default: {
                    final r_2 videoRenderer = (r_2) listener.target;
                    final N_2 helper = videoRenderer.e1.b;
                    if (helper.f != rate) {
                        helper.f = rate;
                        helper.c(false);
                    }

                    videoRenderer.D0(videoRenderer.d0);
                }
            }
        }
    }
}
