// Stand-in for the Cast SDK's remote media client of a session: the media on the receiver, its
// position (running with the clock at rate while playing), duration, and the request listeners.
package h2;

import android.os.SystemClock;

import app.media.QueueListener;
import app.media.bridge.MultiAdapter;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import g2.c_2;

import java.util.concurrent.CopyOnWriteArrayList;

import remote.RequestClient;
import remote.RequestResult;

public final class h_2 {
    public final c_2 session;
    public final CopyOnWriteArrayList<QueueListener> listeners = new CopyOnWriteArrayList<>();
    public MediaInfo media;
    public boolean playing;
    public double rate = 1.0;
    public long position, duration, since;

    public h_2(c_2 session) {
        this.session = session;
    }

    /** Whether the client's session is live. */
    public boolean u() {
        return session.connected;
    }

    /** A result failed with status 17, for requests made without a live session. */
    public static BasePendingResult t() {
        BasePendingResult result = new BasePendingResult();
        result.setResult(new RequestResult(new Status(17, null, null, null)));
        return result;
    }

    /** Sends request to the receiver, which applies it and answers through the request's callback. */
    public static RequestClient v(RequestClient request) {
        request.b();
        new MultiAdapter(request).onRequestCompleted(null, 0L, 0, null, 0L, 0L);
        return request;
    }

    public boolean j() {
        return playing;
    }

    public long a() {
        long at = playing ? position + (long) ((SystemClock.elapsedRealtime() - since) * rate) : position;
        return duration > 0 ? Math.min(at, duration) : at;
    }

    public long e() {
        return duration;
    }

    public void n(f2.p options) {
        if (u()) {
            s(options.position, playing, rate);
        }
    }

    /** Moves playback to position in the given state, with the clock running from now. */
    public void s(long position, boolean playing, double rate) {
        this.position = position;
        this.playing = playing;
        this.rate = rate;
        since = SystemClock.elapsedRealtime();
    }

    public void addListener(QueueListener listener) {
        listeners.add(listener);
    }

    public void removeListener(QueueListener listener) {
        listeners.remove(listener);
    }
}
