/*
 * Exercises media playback and export pieces under Robolectric, mostly through dispatcher and
 * runnable wrappers, and checks what reaches listeners. The shared log gathers callback names,
 * frame times and posted values in order. recorder makes a dynamic proxy that logs any interface
 * call. The sink tests feed formats and frame times into sink and read back which frames were
 * rendered or skipped. The rate test follows timestamps through the estimator to the helper held
 * by control.
 */
package app.runnables;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.graphics.SurfaceTexture;
import android.media.AudioTrack;
import android.net.*;
import android.os.*;
import android.telephony.TelephonyManager;
import android.view.Surface;
import app.cast.CastCallbackAdapter;
import app.media.bridge.MultiAdapter;
import common.TrackGroupInfo;
import hls.StreamWrapper;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import transformer.*;

@RunWith(RobolectricTestRunner.class)
public class MediaPiecesTest {
    final List<Object> log = new ArrayList<>();
    final Context context = RuntimeEnvironment.getApplication();
    final Handler main = new Handler(getMainLooper());
    final G_2 control = new G_2();
    /**
     * sink is built on control, so its rate estimates end up in control.b, which the rate test
     * reads.
     */
    final VideoSinkImpl sink = new VideoSinkImpl(control, new H_2(), new Z.J_2());

    /**
     * Each proxied call logs the method name. Arguments follow as a list, or as the a field when
     * the first argument is a W.q0_2, which is how entries such as a8 arise. A call with no
     * arguments logs the name alone.
     */
    Object recorder(Class<?>... types) {
        return Proxy.newProxyInstance(getClass().getClassLoader(), types, (p, m, a) -> log.add(m.getName()
                + (a == null ? "" : a[0] instanceof W.q0_2 ? ((W.q0_2) a[0]).a : Arrays.asList(a))));
    }

    /**
     * Hands sink a square format of the given side and rate, tagged with start. The start of the
     * last format applied can be read back from frameReleaser.m.
     */
    void format(int size, float rate, long start) {
        W.r_2 b = new W.r_2();
        b.w = b.x = size;
        b.B = rate;
        sink.g(0, start, new W.s_2(b), List.of());
    }

    /**
     * Rendering a frame logs its time and skipping it logs the negative, so -5000 in the expected
     * log is the frame at 5000 being skipped.
     */
    void queue(long... times) {
        for (long t : times) {
            sink.q(t, new V() {
                public void render(long ns) { log.add(t); }
                public void skip() { log.add(-t); }
            });
        }
    }

    /**
     * Each timestamp is the previous one plus the next step, cycling through steps. The last
     * timestamp is returned so that calls can be chained.
     */
    static long feed(FrameRateEstimator estimator, long t, int count, long... steps) {
        for (int i = 0; i < count; i++) {
            estimator.onFrameTimestamp(t += steps[i % steps.length]);
        }
        return t;
    }

    @Test
    public void videoSinkReleasesFramesByPosition() throws Exception {
        sink.t(new Surface(new SurfaceTexture(0)), null);
        format(8, -1f, 0);
        sink.l(false);
        queue(1000);
        sink.o((l_2) recorder(l_2.class));
        queue(2000, 5000);
        // At position 2000, frames 1000 and 2000 are due and appear in the log as rendered. Frame
        // 5000 is not rendered.
        sink.k(2000, 0);
        assertFalse(sink.m(true));
        sink.n();
        sink.k(2000, 0);
        assertTrue(sink.m(true));
        format(16, -1f, 7);
        queue(6000);
        sink.d();
        // After d(), b() stays false until the position moves to 40000, past every queued frame.
        assertFalse(sink.b());
        sink.k(40000, 0);
        assertTrue(sink.b());
        queue(7000);
        // Two formats are queued back to back before h(true). Only the later one takes effect: its
        // start 11 is kept, and the log shows a32 but no a24.
        format(24, -1f, 9);
        format(32, -1f, 11);
        sink.h(true);
        assertEquals(11L, sink.frameReleaser.m);
        sink.d();
        assertTrue(sink.b());
        queue(100);
        sink.k(100, 0);
        assertEquals("[d, d, a8, onFirstFrameRendered, 1000, 2000, d, c, -5000, a16, onFirstFrameRendered, 6000, d, d, a32, "
                + "onFirstFrameRendered, 100]", log.toString());
        sink.f();
        // After f(), a() no longer completes and throws NullPointerException.
        assertThrows(NullPointerException.class, sink::a);
    }

    @Test
    public void rateEstimateReachesTheReleaseHelper() {
        FrameRateEstimator estimator = sink.frameRateEstimator;
        N_2 helper = control.b;
        // Sixteen samples give fifteen gaps of 33,333,333 ns, enough for a first estimate of 30
        // fps.
        long t = feed(estimator, 0, 16, 33_333_333L);
        assertEquals(30f, helper.f, 1e-4f);
        // Under 5 s of intervals a change needs 1.0, then 0.1.
        t = feed(estimator, t, 132, 34_000_000L);
        // After 132 gaps of 34 ms, the history spans 15 × 33.33 + 132 × 34 ≈ 4988 ms, still under
        // 5 s. The estimate of about 29.47 differs from 30 by less than 1.0, so the helper keeps
        // 30.
        assertEquals(30f, helper.f, 1e-4f);
        t = feed(estimator, t, 1, 34_000_000L);
        // The 133rd gap takes the span to about 5022 ms, so the 0.1 threshold applies: 148 gaps /
        // 5.022 s ≈ 29.47 fps.
        assertEquals(29.47f, helper.f, 0.01f);
        t = feed(estimator, t, 29, 50_000_000L, 10_000_000L);
        // Alternating 50 and 10 ms gaps leave the reported rate unchanged for 29 samples. One more
        // makes the helper receive -1.
        assertEquals(29.47f, helper.f, 0.01f);
        t = feed(estimator, t, 1, 10_000_000L);
        assertEquals(-1f, helper.f, 0f);
        t = feed(estimator, t, 15, 40_000_000L);
        // Only 15 samples are needed here, because the first 40 ms gap is measured from the last
        // earlier timestamp.
        assertEquals(25f, helper.f, 1e-4f);
        sink.t(new Surface(new SurfaceTexture(0)), null);
        sink.n();
        sink.e(2f);
        format(8, 50f, 0);
        // The 50 fps format, with 2 passed to e, reaches surfacePlaybackFrameRate as 100.
        assertEquals(100f, helper.surfacePlaybackFrameRate, 0f);
        r_2 renderer = new r_2();
        // Kind 1 around r_2 sends the same 25 fps estimate to that renderer's codecOperatingRate.
        feed(new FrameRateEstimator(new ActionDispatcher(1, renderer)), t, 16, 40_000_000L);
        assertEquals(25f, renderer.codecOperatingRate, 1e-4f);
    }

    @Test
    public void playerTasks() throws Exception {
        e0.D_2 player = new e0.D_2();
        S_2 owner = new S_2(new e0.y(player));
        player.m.listeners.add((id, e) -> log.add(id));
        player.s.listeners.listeners.add((id, e) -> log.add(id));
        player.G.add(log::add);
        W.s_2 format = new W.s_2(new W.r_2());
        // Each of these tasks posts an id or value to the listeners registered above. Together
        // they make up the expected log in order.
        new ActionRunnable(2, owner, new W.q0_2(4, 3)).run();
        new ActionRunnable(owner, format, null).run();
        assertSame(format, player.P);
        new ActionRunnable(4, owner, new e0.c_2()).run();
        new ActionRunnable(5, owner, new e0.b_2("c")).run();
        new MultiAdapter(0, new renderer.AudioRenderer(new PlayerRelay(main, new e0.y(player)))).onAudioSinkError(new Exception());
        new ActionRunnable(20, new Z.c_2(new util.MessageHandler(main), 1, (a, b) -> log.add(a + ">" + b)),
                (e0.u_2) s -> (Integer) s + 1).run();
        // Both runners share the executor put in g0.z_2.t, with g0.z_2.u set to 2. Each track ends
        // uninitialized (state 0), and the executor is shut down only after the second run.
        ExecutorService shared = g0.z_2.t = Executors.newSingleThreadExecutor();
        g0.z_2.u = 2;
        for (int i = 0; i < 2; i++) {
            AudioTrack track = new AudioTrack(3, 8000, 4, 2, 1024, 1);
            new MultiTaskRunner(track, main, (Z.u_2) () -> log.add(0), 11).run();
            assertEquals(0, track.getState());
            assertEquals(i == 1, shared.isShutdown());
        }
        // Posted callbacks reach the log only when the main looper is idled.
        shadowOf(getMainLooper()).idle();
        // replaceAll strips the @hash suffix of default toString, so class names such as e0.b_2
        // compare as plain text.
        assertEquals("[25, 1017, 1020, e0.b_2, 1014, 1>2, 0, 0]", log.toString().replaceAll("@\\w+", ""));
        assertNull(player.P);

        PowerManager.WakeLock wake = context.getSystemService(PowerManager.class).newWakeLock(1, "t");
        wake.acquire();
        // Kind 24 with a false flag leaves the wake lock held.
        new ActionRunnable(24, new T1.f_2(wake), new AtomicBoolean()).run();
        assertTrue(wake.isHeld());
        new ActionRunnable(23, new Z.S_2(new T1.f_2(wake)), new AtomicBoolean(true)).run();
        // Kind 23 with a true flag releases the lock asynchronously, so the loop polls for up to
        // 5000 one-millisecond sleeps.
        for (int i = 0; i < 5000 && wake.isHeld(); i++) {
            Thread.sleep(1);
        }
        assertFalse(wake.isHeld());

        // Runnable::run makes the monitor run its work inline on the calling thread.
        Z.x_2 monitor = new Z.x_2(Runnable::run);
        new ActionRunnable(21, monitor, context).run();
        shadowOf(context.getSystemService(TelephonyManager.class))
                .setTelephonyDisplayInfo(ShadowTelephonyManager.createTelephonyDisplayInfo(13, 3));
        // {type, subtype, network type}
        for (int[] c : new int[][] {{0, 13, 10}, {1, 0, 2}, {0, 2, 3}, {0, 20, 9}, {-1, 0, 1}}) {
            // A first column of -1 sets no active network at all. After each broadcast the looper
            // is idled before networkType is read.
            shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(c[0] < 0 ? null
                    : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, c[0], c[1], true, true));
            context.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
            shadowOf(getMainLooper()).idle();
            assertEquals(c[2], monitor.networkType);
        }

        // Built from 0x400 the dispatcher returns null for image/png, while built from 0 it
        // returns a value.
        assertNull(new ActionDispatcher(0, new X0.s_2(0x400)).apply(new X0.y("image/png")));
        assertNotNull(new ActionDispatcher(0, new X0.s_2(0)).apply(new X0.y("image/png")));
        ActionDispatcher seek = new ActionDispatcher(0, new D0.y(100, 150));
        // With D0.y(100, 150), e maps -5 to 0, 10,000 to 1, and 2,000,000 to 149.
        assertEquals(List.of(0L, 1L, 149L), List.of(seek.e(-5), seek.e(10_000), seek.e(2_000_000)));
    }

    @Test
    public void adapterServesSinkHostHlsAndMetadata() {
        video.VideoSinkHost host =
                new video.VideoSinkHost(Runnable::run, (common.FrameListener) recorder(common.FrameListener.class));
        MultiAdapter adapter = new MultiAdapter(0, host);
        adapter.onOutputFrameAvailableForRendering(0, false);
        adapter.onOutputFrameAvailableForRendering(5, true);
        // The frame at timestamp 0 sets zeroTimestampSeen, and resetPlayer clears it again.
        assertTrue(host.zeroTimestampSeen);
        adapter.onOutputFrameRateChanged(30f);
        adapter.onOutputSizeChanged(4, 3);
        adapter.onEnded();
        adapter.resetPlayer();
        assertFalse(host.zeroTimestampSeen);
        TrackGroupInfo group = new TrackGroupInfo("1");
        StreamWrapper a = new StreamWrapper(), b = new StreamWrapper();
        a.trackGroups = b.trackGroups = new source.TrackGroupList(new TrackGroupInfo[] {group});
        hls.HlsPeriod period = new hls.HlsPeriod(recorder(source.PeriodCallback.class, source.LoaderCallback.class), a, b);
        adapter = new MultiAdapter(0, period);
        // Neither wrapper is prepared yet, so this first onPrepared logs nothing. Once both are
        // prepared, the period gathers one group from each and logs onPrepared once.
        adapter.onPrepared();
        a.prepared = b.prepared = true;
        adapter.onPrepared();
        assertArrayEquals(new Object[] {group, group}, period.trackGroups.groups);
        adapter.onContinueLoadingRequested(null);
        assertEquals("[onOutputFrameAvailableForRendering[0, false], onOutputFrameAvailableForRendering[5, true], "
                + "onOutputFrameRateChanged[30.0], onOutputSizeChanged[4, 3], onEnded, onPrepared["
                + period + "], onContinueLoadingRequested[" + period + "]]", log.toString());

        Bundle source = new Bundle();
        MultiAdapter metadata = new MultiAdapter(new android.support.v4.media.MediaMetadataCompat(source));
        // putString writes to a copy: the source Bundle stays empty while the target gains the two
        // accepted keys, and the year key is refused.
        metadata.putString("android.media.metadata.TITLE", "t");
        metadata.putString("x", "c");
        assertThrows(IllegalArgumentException.class, () -> metadata.putString("android.media.metadata.YEAR", "1"));
        assertEquals(List.of(0, 2), List.of(source.size(), ((Bundle) metadata.getTarget()).size()));
        // ofId(7) reads the entry stored under 7, here the context, and yields its package name.
        config.ValueTable.values.put(7, context);
        assertEquals(context.getPackageName(), MultiAdapter.ofId(7).get());
    }

    @Test
    public void transformerPieces() throws Exception {
        TransformPipeline pipeline = new TransformPipeline();
        pipeline.seekTarget = new SeekTarget();
        pipeline.worker = new PipelineWorker();
        pipeline.worker.handler = new util.MessageHandler(new Handler(getMainLooper(), m -> log.add(m.what)));
        CastCallbackAdapter adapter = new CastCallbackAdapter(0, pipeline);
        // A negative seek is refused. 1500 travels through the worker's handler, which logs
        // message 4, and reaches seekTarget only after the looper idles.
        assertThrows(IllegalArgumentException.class, () -> adapter.seekTo(-5));
        adapter.seekTo(1500);
        shadowOf(getMainLooper()).idle();
        assertEquals(1500, pipeline.seekTarget.position);
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        io.flutter.view.u_2 watchdog = new io.flutter.view.u_2();
        watchdog.a = 60_000;
        watchdog.c = executor;
        Future old = (Future) (watchdog.d = executor.schedule(() -> {}, 1, TimeUnit.SECONDS));
        TransformJob job = new TransformJob();
        job.watchdog = watchdog;
        CastCallbackAdapter jobAdapter = new CastCallbackAdapter(0, job);
        // release cancels the pending future and schedules a new one with the watchdog's 60,000 ms
        // delay, so more than 50 s remain.
        jobAdapter.release();
        assertTrue(old.isCancelled() && ((ScheduledFuture) watchdog.d).getDelay(TimeUnit.SECONDS) > 50);
        executor.shutdownNow();
        job.watchdog = null;
        // Without a watchdog, release throws IllegalStateException.
        assertThrows(IllegalStateException.class, jobAdapter::release);

        job.context = context;
        job.looper = Looper.myLooper();
        job.usePlatformDiagnostics = true;
        job.pipeline = pipeline;
        job.listeners.a((ExportListener) recorder(ExportListener.class));
        // With platform diagnostics on, finishEditing marks the metrics as reported and detaches
        // the pipeline. The listener gets onError with the composition, null, and the o1.S_2
        // value.
        jobAdapter.finishEditing(new EditComposition(List.of()), new o1.S_2("x", null, 2000));
        assertTrue(job.metricsReporter.collector.reported && job.pipeline == null);

        playback.PlaybackQueue queue = new playback.PlaybackQueue();
        queue.controller = new playback.QueueController();
        queue.pendingItems.add(() -> log.add(queue.controller.completed));
        // The pending item runs before the controller is marked completed, so it logs false.
        new CastCallbackAdapter(0, queue).requestStop();
        assertTrue(queue.controller.completed);
        assertEquals("[4, onError[transformer.EditComposition, null, o1.S_2: x], false]",
                log.toString().replaceAll("@\\w+", ""));
        // Treated as cues, the log is returned whole at time 0 and not at all at -1. The next
        // event index is 0 before time 0 and -1 from time 0 on, and asking for event time 1
        // throws.
        CastCallbackAdapter cues = new CastCallbackAdapter(0, log);
        assertEquals(List.of(log, List.of(), 0, -1), List.of(cues.getCues(0), cues.getCues(-1), cues.getNextEventTimeIndex(-1),
                cues.getNextEventTimeIndex(0)));
        assertThrows(IllegalArgumentException.class, () -> cues.getEventTime(1));
    }
}
