/*
 * Implements the X_2 video sink by forwarding to a G_2 renderer and an H_2 frame sink, with an O_2
 * releaser that holds queued frame timestamps and output-size changes. Each incoming format is
 * compared with the previous one. A new width or x value queues a new size at the next timestamp,
 * and a new frame rate resets the FrameRateEstimator to that rate. Each frame passed to q is
 * recorded in pendingFrames and the releaser, and triggers an e(0) callback through
 * listenerExecutor. Flushing through h clears queued state but keeps the newest timestamp and
 * size; c, i and p throw UnsupportedOperationException.
 */
package app.runnables;

import W.q0_2;

import android.view.Surface;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.Executor;

public final class VideoSinkImpl implements X_2 {

    public final G_2 renderer;
    public final H_2 frameSink;
    public final FrameRateEstimator frameRateEstimator;
    public final O_2 frameReleaser;
    public final ArrayDeque pendingFrames;
    public W.s_2 inputFormat;
    public long lastTimestamp;
    public U_2 renderListener;
    public Executor listenerExecutor;
    public E_2 frameMetadataListener;
    public Surface surface;

    public VideoSinkImpl(final G_2 renderer, final H_2 frameSink, final Z.J_2 clock) {
        this.renderer = renderer;
        this.frameSink = frameSink;
        renderer.k = clock;
        // The estimator reports rate changes to this renderer through ActionDispatcher kind 0.
        this.frameRateEstimator = new FrameRateEstimator(new ActionDispatcher(0, renderer));
        final W.r_2 formatBuilder = new W.r_2();
        // The releaser shares the renderer, frame sink and estimator with this sink and also
        // receives a reference back to this sink.
        this.frameReleaser = new O_2(new A3.e(3, this), renderer, frameSink, this.frameRateEstimator);
        this.pendingFrames = new ArrayDeque();
        this.inputFormat = new W.s_2(formatBuilder);
        // Starts at the sentinel, so a first g() call with any real timestamp records it.
        this.lastTimestamp = -9223372036854775807L;
        this.renderListener = U_2.a;
        this.listenerExecutor = new c_2(0);
        this.frameMetadataListener = new d_2();
    }

    @Override
    public final Surface a() {
        final Surface current = this.surface;
        // Throws NullPointerException when no surface was set by t() or when f() has cleared it.
        current.getClass();
        return current;
    }

    @Override
    public final boolean b() {
        final O_2 releaser = this.frameReleaser;
        final long endTime = releaser.k;
        boolean ended = false;
        // The sink counts as ended when the last released time j has reached the end time k set by
        // d(). While k is unset, b() returns false.
        if(endTime != -9223372036854775807L) {
            ended = releaser.j == endTime;
        }

        return ended;
    }

    @Override
    public final void c() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void d() {
        final O_2 releaser = this.frameReleaser;
        // If no frame was ever queued, i and j both become Long.MIN_VALUE, so k == j and b()
        // reports ended at once.
        if(releaser.i == -9223372036854775807L) {
            releaser.i = Long.MIN_VALUE;
            releaser.j = Long.MIN_VALUE;
        }

        releaser.k = releaser.i;
    }

    @Override
    public final void e(final float speed) {
        this.renderer.g(speed);
    }

    @Override
    public final void f() {
        this.surface = null;
        this.renderer.f(null);
    }

    @Override
    public final void g(final int inputType, final long timestamp, final W.s_2 format, final List effects) {
        // Only an empty effects list is accepted; any effect makes checkState throw
        // IllegalStateException.
        Preconditions.checkState(effects.isEmpty());
        final int width = format.w;
        final W.s_2 previous = this.inputFormat;
        final int previousWidth = previous.w;
        final O_2 releaser = this.frameReleaser;
        if(width != previousWidth || format.x != previous.x) {
            final long lastTime = releaser.i;
            // The new size takes effect one past the last queued timestamp, or at 0 if nothing was
            // queued. Example: a last queued time of 1000 gives 1001.
            releaser.d.a(lastTime == -9223372036854775807L ? 0L : lastTime + 1L, new q0_2(width, format.x));
        }

        final float newRate = format.B;
        final float oldRate = previous.B;
        // A rate change restarts estimation: both stats are cleared, and the format's rate is
        // reported through rawRate until measurements become stable again.
        if(newRate != oldRate) {
            final FrameRateEstimator estimator = this.frameRateEstimator;
            estimator.rawRate = newRate;
            estimator.primary.reset();
            estimator.secondary.reset();
            estimator.isSwitching = false;
            estimator.lastTimestamp = -9223372036854775807L;
            estimator.unstableCount = 0;
            estimator.notifyRateChange();
        }

        this.inputFormat = format;
        // Repeated timestamps skip this step. With an empty releaser queue (c == 0), the input
        // type goes to b.e and m is set at once. Otherwise the timestamp is queued just after the
        // last frame, or at -4611686018427387904 if there is none.
        if(timestamp != this.lastTimestamp) {
            if(releaser.f.c == 0) {
                releaser.b.e(inputType);
                releaser.m = timestamp;
            } else {
                final long lastTime = releaser.i;
                releaser.e.a(lastTime == -9223372036854775807L ? -4611686018427387904L : lastTime + 1L, timestamp);
            }

            this.lastTimestamp = timestamp;
        }

    }

    @Override
    public final void h(final boolean resetRenderer) {
        // resetRenderer also clears the renderer's timing fields and lowers e to at most 1.
        if(resetRenderer) {
            final G_2 target = this.renderer;
            target.b.b();
            target.f = -9223372036854775807L;
            target.e = Math.min(target.e, 1);
            target.h = -9223372036854775807L;
            target.m = false;
        }

        this.frameSink.b();
        final O_2 releaser = this.frameReleaser;
        final X0.g_2 queue = releaser.f;
        // Empties the releaser's frame queue and clears i, j and k, so b() reports not ended
        // afterwards.
        queue.a = 0;
        queue.b = -1;
        queue.c = 0;
        releaser.i = -9223372036854775807L;
        releaser.j = -9223372036854775807L;
        releaser.k = -9223372036854775807L;
        final X0.f_2 timestamps = releaser.e;
        // Drops all queued timestamps except the newest, which becomes m, so timing carries over
        // the flush.
        if(timestamps.k() > 0) {
            Preconditions.checkArgument(timestamps.k() > 0);

            while(timestamps.k() > 1) {
                timestamps.f();
            }

            Object latest = timestamps.f();
            latest.getClass();
            releaser.m = (Long) latest;
        }

        final X0.f_2 sizes = releaser.d;
        // In the same way, keeps only the newest size and requeues it at time 0, so it applies to
        // the frames that follow.
        if(sizes.k() > 0) {
            Preconditions.checkArgument(sizes.k() > 0);

            while(sizes.k() > 1) {
                sizes.f();
            }

            Object latestSize = sizes.f();
            latestSize.getClass();
            sizes.a(0L, (q0_2) latestSize);
        }

        this.pendingFrames.clear();
    }

    @Override
    public final void i(final List effects) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void j() {
        this.frameSink.b();
        final G_2 target = this.renderer;
        target.d = false;
        target.h = -9223372036854775807L;
        // The helper's callback is notified only when one is set, and helper.a() runs either way.
        final N_2 helper = target.b;
        helper.d = false;
        final J_2 callback = helper.c;
        if(callback != null) {
            callback.b();
        }

        helper.a();
    }

    @Override
    public final void k(final long position, final long elapsed) throws W_2 {
        try {
            // An e0.l_2 thrown by the releaser is wrapped in W_2 together with the current input
            // format.
            this.frameReleaser.a(position, elapsed);
        } catch (e0.l_2 error) {
            throw new W_2(error, this.inputFormat);
        }
    }

    @Override
    public final void l(final boolean enabled) {
        this.renderer.c(enabled);
    }

    @Override
    public final boolean m(final boolean ready) {
        return this.renderer.b(ready);
    }

    @Override
    public final void n() {
        this.frameSink.b();
        this.renderer.d();
    }

    @Override
    public final void o(final l_2 newListener) {
        // The listener and executor are replaced together, so later callbacks run on
        // the direct executor.
        this.renderListener = newListener;
        this.listenerExecutor = MoreExecutors.directExecutor();
    }

    @Override
    public final void p(final long value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean q(final long timestamp, final V frame) {
        // Every frame is accepted and true is returned. The releaser queue gets the timestamp, i
        // tracks the newest queued time, and k is cleared so an earlier end mark from d() no
        // longer applies.
        this.pendingFrames.add(frame);
        final O_2 releaser = this.frameReleaser;
        releaser.f.d(timestamp);
        releaser.i = timestamp;
        releaser.k = -9223372036854775807L;
        this.listenerExecutor.execute(new e(0, this));
        return true;
    }

    @Override
    public final boolean r(final W.s_2 format) {
        return true;
    }

    @Override
    public final void release() {
    }

    @Override
    public final boolean s() {
        return true;
    }

    @Override
    public final void t(final Surface newSurface, final Z.B_2 size) {
        this.surface = newSurface;
        this.renderer.f(newSurface);
    }

    @Override
    public final void u() {
        final G_2 target = this.renderer;
        // Raises e from 0 to 1 and leaves any larger value unchanged.
        if(target.e == 0) {
            target.e = 1;
        }
    }

    @Override
    public final void v(final int mode) {
        final N_2 helper = this.renderer.b;
        // Setting the same mode again is ignored, so c(true) runs only on a real change.
        if(helper.i == mode) {
            return;
        }

        helper.i = mode;
        helper.c(true);
    }

    @Override
    public final void w(final E_2 newListener) {
        this.frameMetadataListener = newListener;
    }

}
