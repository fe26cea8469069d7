/*
 * Robolectric tests for the video cast channel through DartSide. choose shows a route chooser, and
 * once a route is picked the media loads on the receiver's client, which the tests read directly.
 * The tests cover https-only URLs, load arguments merged over the last accepted ones, clamped
 * volume and rate, and playback controls with status. They also cover chooser cancel, dismiss and
 * timeout, stale load callbacks, and listener teardown when the activity is destroyed.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.common.api.Status;

import dart.DartSide;

import h2.h_2;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import remote.RequestResult;

@RunWith(RobolectricTestRunner.class)
public class VideoCastTest {
    static final String CAST = "ir.pushcut/video-cast", URL = "https://example.com/a.mp4";

    /** Offers a route, chooses URL at 5 s, picks the route in the chooser; the receiver's client. */
    static h_2 connect(DartSide dart) {
        dart.offerRoute("TV");
        DartSide.Reply reply = dart.send(CAST, "choose", Map.of("url", URL, "positionMs", 5000));
        // The chooser dialog must be showing before the route is picked.
        assertTrue(dart.activity.videoCast.dialog.isShowing());
        dart.pickRoute("TV");
        assertEquals(true, dart.await(reply).value);
        return dart.activity.videoCast.remoteMediaClient;
    }

    @Test
    public void chooseLoadsIntoThePickedRouteThenAtOnce() {
        DartSide dart = DartSide.start();
        h_2 tv = connect(dart);
        assertEquals(URL, tv.media.contentId);
        assertEquals(5000L, tv.position);
        assertTrue(tv.playing);
        // Once connected, choose loads at once without a chooser, and the dialog field stays null.
        assertEquals(true, dart.call(CAST, "choose", Map.of("url", "https://example.com/b.mp4")).value);
        assertEquals("https://example.com/b.mp4", tv.media.contentId);
        assertEquals(null, dart.activity.videoCast.dialog);
    }

    @Test
    public void chooseTakesHttpsOnly() {
        DartSide dart = DartSide.start();
        // A plain http URL is refused with cast_unavailable.
        assertEquals("cast_unavailable", dart.call(CAST, "choose", Map.of("url", "http://example.com/a.mp4")).code);
    }

    @Test
    public void loadMergesOverTheLastAcceptedArguments() {
        DartSide dart = DartSide.start();
        h_2 tv = connect(dart);
        // A bad scheme is refused and does not replace the stored arguments. A later load with
        // only a position then reuses the last URL.
        assertEquals("cast_unavailable", dart.call(CAST, "load", Map.of("url", "ftp://example.com/b.mp4")).code);
        dart.call(CAST, "load", Map.of("positionMs", 20000));
        assertEquals(URL, tv.media.contentId);
        assertEquals(20000L, tv.position);
    }

    @Test
    public void volumeAndRateAreClampedOnTheReceiver() {
        DartSide dart = DartSide.start();
        h_2 tv = connect(dart);
        dart.call(CAST, "volume", Map.of("value", 1.7));
        dart.call(CAST, "rate", Map.of("value", 3));
        // Volume 1.7 is held to 1.0 and rate 3 to 2.0.
        assertEquals(1.0, tv.session.volume, 0);
        assertEquals(2.0, tv.rate, 0);
    }

    @Test
    public void pauseSeekPlayStatusAndStop() {
        DartSide dart = DartSide.start();
        h_2 tv = connect(dart);
        tv.duration = 60000;
        dart.call(CAST, "pause", null);
        dart.call(CAST, "seek", Map.of("positionMs", -5));
        // The negative seek lands at 0, and status reports the duration set on the client.
        assertEquals(Map.of("connected", true, "playing", false, "positionMs", 0L, "durationMs", 60000L),
                dart.call(CAST, "status", null).value);
        dart.call(CAST, "play", null);
        assertTrue(tv.playing);
        dart.call(CAST, "stop", null);
        // After stop, status reports not connected.
        assertEquals(false, ((Map) dart.call(CAST, "status", null).value).get("connected"));
    }

    @Test
    public void cancelDismissAndTimeoutFailTheCall() {
        DartSide dart = DartSide.start();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        DartSide.Reply reply = dart.send(CAST, "choose", Map.of("url", URL));
        // Cancel fails the call as soon as the looper runs.
        dart.chooser("cancel");
        looper.idle();
        assertEquals(false, reply.value);
        reply = dart.send(CAST, "choose", Map.of("url", URL));
        looper.idleFor(Duration.ofMillis(300));
        assertFalse(reply.done);
        dart.chooser("dismiss");
        // After dismiss, the call stays open for 250 ms and has failed by 350 ms.
        looper.idleFor(Duration.ofMillis(250));
        assertFalse(reply.done);
        looper.idleFor(Duration.ofMillis(100));
        assertEquals(false, reply.value);
        reply = dart.send(CAST, "choose", Map.of("url", URL));
        // With no chooser action, the call stays open at 59 s and fails at 60 s.
        looper.idleFor(Duration.ofSeconds(59));
        assertFalse(reply.done);
        looper.idleFor(Duration.ofSeconds(1));
        assertEquals(false, reply.value);
    }

    @Test
    public void aStaleLoadCallbackCannotAnswerANewerCall() {
        DartSide dart = DartSide.start();
        VideoCastManager cast = dart.activity.videoCast;
        dart.send(CAST, "choose", Map.of("url", URL));
        // stale holds the first choose's pending result, which the second choose replaces. So
        // stale's status 0 is ignored, and the newer callback's status 1 answers false.
        MediaLoadCallback stale = new MediaLoadCallback(cast, cast.pendingResult);
        DartSide.Reply reply = dart.send(CAST, "choose", Map.of("url", URL));
        stale.onResult(new RequestResult(new Status(0, null, null, null)));
        new MediaLoadCallback(cast, cast.pendingResult).onResult(new RequestResult(new Status(1, null, null, null)));
        assertEquals(false, dart.await(reply).value);
    }

    @Test
    public void disposeFailsTheCallAndRemovesTheListeners() {
        DartSide dart = DartSide.start();
        h_2 tv = connect(dart);
        dart.call(CAST, "stop", null);
        DartSide.Reply reply = dart.send(CAST, "choose", Map.of("url", URL));
        // Destroying the activity fails the open choose, empties both listener lists, and leaves
        // status answered as not implemented.
        dart.controller.destroy();
        assertEquals(false, dart.await(reply).value);
        assertTrue(tv.listeners.isEmpty());
        assertTrue(g2.a_2.b(dart.activity).c.listeners.isEmpty());
        assertTrue(dart.call(CAST, "status", null).notImplemented);
    }
}
