/*
 * Serves the video cast method channel: it loads remote videos onto the current cast session's
 * media client, keeps queueListener on the current client, and holds at most one pending channel
 * call. Calls arrive through the ActionDispatcher installed in the constructor, and
 * completePending is the one place that answers pendingResult, cancels timeoutTask and clears
 * loading. After dispose the channel has no handler, so no further calls reach this object.
 */
package app.media;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import binder.SessionManagerProxy;

import g2.c_2;
import g2.a_2;
import cast.ListenerBinder;
import cast.SessionCallbacks;
import g2.g_2;

import castmedia.LoadOptions;
import castmedia.MetadataBundle;

import app.channel.RemoteInputChannel;

import kotlin.collections.MapsKt;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.internal.cast.F_2;

import app.engine.EngineHandle;

import images.RemoteImage;

import ir.pushcut.pushcut_client.MainActivity;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import listeners.CastSessionListener;

import remote.LoadMediaRequest;
import h2.h_2;

import app.bridge.ChannelResult;

import app.runnables.ActionDispatcher;

import r2.q_2;

public final class VideoCastManager {
    public final MainActivity activity;
    public final RemoteInputChannel channel;

    /**
     * Main-looper handler from which completePending removes timeoutTask; closeChooser clears
     * everything posted to it.
     */
    public final Handler handler;

    public Map lastLoadArgs;

    public a_2 castContext;

    public final QueueListener queueListener;

    public final CastSessionListener sessionManagerListener;

    /**
     * MediaLoadCallback clears this whenever a load result arrives.
     */
    public boolean sessionBusy;
    public h_2 remoteMediaClient;
    public boolean loading;
    /** False while a choose call's chooser waits for a pick; true once a picked route started a session. */
    public boolean chooserResolved;
    /** The loop flag of the last "loop" call; stored only. */
    public boolean loop;
    public boolean listening;

    public androidx.mediarouter.app.e dialog;

    public final FailPendingTask timeoutTask;

    /**
     * The one channel call waiting for an answer; completePending answers it and then nulls it, so
     * a second completion does not answer it again.
     */
    public ChannelResult pendingResult;

    public VideoCastManager(MainActivity context, EngineHandle engine) {
        this.activity = context;
        this.channel = new RemoteInputChannel(engine.runtime.messenger, "ir.pushcut/video-cast");
        this.handler = new Handler(Looper.getMainLooper());
        this.lastLoadArgs = MapsKt.emptyMap();
        this.timeoutTask = new FailPendingTask(this, 0);
        this.queueListener = new QueueListener(this);
        this.sessionManagerListener = new CastSessionListener(27, this);
        this.channel.setHandler(new ActionDispatcher(19, this));
    }

    /**
     * Moves queueListener from the previous media client to the new session's client, so only the
     * current client reports to it; a session without a client leaves remoteMediaClient null.
     */
    public final void attachSession(c_2 session) {
        final h_2 previousClient = this.remoteMediaClient;
        QueueListener listener = this.queueListener;
        if (previousClient != null) {
            previousClient.removeListener(listener);
        }
        q_2.c();
        h_2 newClient = session.mediaClient;
        this.remoteMediaClient = newClient;
        if (newClient != null) {
            newClient.addListener(listener);
        }
    }

    /**
     * Cancelling timeoutTask first keeps it from running after the call is already answered; with
     * no pending call this still cancels the task and clears loading.
     */
    public final void completePending(boolean success) {
        this.handler.removeCallbacks(this.timeoutTask);
        ChannelResult channelResult = this.pendingResult;
        if (channelResult != null) {
            channelResult.success(success);
        }
        this.pendingResult = null;
        this.loading = false;
    }

    /**
     * Closes an open chooser without its dismiss listener, drops the failing of a chooser dismissed
     * before, then answers a call still open with result.
     */
    public final void closeChooser(boolean result) {
        // Passing null removes every callback and message posted to this handler, including
        // timeoutTask.
        this.handler.removeCallbacksAndMessages(null);
        androidx.mediarouter.app.e openDialog = this.dialog;
        if (openDialog != null) {
            openDialog.setOnDismissListener(null);
            openDialog.dismiss();
            this.dialog = null;
        }
        completePending(result);
    }

    /**
     * Tears down in order: answers any pending call with false, dismisses an open dialog with its
     * listener still set, detaches queueListener, unregisters the session listener, and finally
     * removes the channel handler.
     */
    public final void dispose() {
        completePending(false);
        androidx.mediarouter.app.e openDialog = this.dialog;
        if (openDialog != null) {
            openDialog.dismiss();
        }
        h_2 client = this.remoteMediaClient;
        if (client != null) {
            client.removeListener(this.queueListener);
        }
        a_2 castRuntime = this.castContext;
        if (castRuntime != null) {
            q_2.c();
            g_2 manager = castRuntime.c;
            if (manager != null) {
                q_2.c();
                CastSessionListener listener = this.sessionManagerListener;
                if (listener != null) {
                    // A RemoteException from the binder call is logged rather than thrown, so the
                    // channel handler is still cleared below.
                    try {
                        // Unregisters the session listener through the binder proxy
                        SessionManagerProxy proxy = manager.proxy;
                        ListenerBinder stub = new ListenerBinder(listener);
                        Parcel parcel = proxy.obtainParcel();
                        F_2.c(parcel, stub);
                        proxy.transact(parcel, 3);
                    } catch (RemoteException e) {
                        g_2.logger.error(e, "Unable to call %s on %s.",
                                new Object[] {"removeSessionManagerListener", SessionCallbacks.class.getSimpleName()});
                    }
                }
            }
        }
        this.channel.setHandler(null);
    }

    /**
     * Builds a cast media request from the channel arguments and sends it to the current session's
     * media client; the outcome reaches MediaLoadCallback.
     */
    public final void loadMedia(Map arguments, ChannelResult result) {
        c_2 session;
        a_2 castRuntime = this.castContext;
        if (castRuntime != null) {
            q_2.c();
            g_2 manager = castRuntime.c;
            if (manager == null) {
                session = null;
            } else {
                session = manager.c();
            }
        } else {
            session = null;
        }
        h_2 client = null;
        if (session != null) {
            q_2.c();
            client = session.mediaClient;
        }
        // Without a current session or media client, any pending call is answered false and
        // nothing is sent; a non-string url is handled the same way below.
        if (client == null) {
            completePending(false);
            return;
        }
        Object url = arguments.get("url");

        String str;
        if (url instanceof String) {
            str = (String) url;
        } else {
            str = null;
        }
        if (str == null) {
            completePending(false);
            return;
        }
        if (!Intrinsics.areEqual(Uri.parse(str).getScheme(), "https")) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Saved only after the URL has passed validation, so lastLoadArgs always holds the last
        // accepted request.
        this.lastLoadArgs = arguments;
        MetadataBundle metadata = new MetadataBundle(1);

        Object title = arguments.get("title");

        String title2;
        if (title instanceof String) {
            title2 = (String) title;
        } else {
            title2 = null;
        }
        // A missing or non-string title falls back to a fixed default, and a missing mime becomes
        // video/mp4 below.
        if (title2 == null) {
            title2 = "Pushcut";
        }
        MetadataBundle.checkKey("com.google.android.gms.cast.metadata.TITLE");
        metadata.extras.putString("com.google.android.gms.cast.metadata.TITLE", title2);
        Object poster = arguments.get("poster");
        String p;
        if (poster instanceof String) {
            p = (String) poster;
        } else {
            p = null;
        }
        // The poster is optional and is added as an image with zero width and height.
        if (p != null) {
            RemoteImage image = new RemoteImage(Uri.parse(p), 0, 0);
            metadata.images.add(image);
        }
        Object mime = arguments.get("mime");
        String mime2;
        if (mime instanceof String) {
            mime2 = (String) mime;
        } else {
            mime2 = null;
        }

        String str2 = mime2;
        if (mime2 == null) {
            str2 = "video/mp4";
        }
        MediaInfo mediaInfo = new MediaInfo(str, 1, str2, metadata, -1L, null, null, null, null, null, null, null, -1L, null, null, null, null);
        Object num = arguments.get("positionMs");
        Number n;
        if (num instanceof Number) {
            n = (Number) num;
        } else {
            n = null;
        }

        // positionMs may be any Number and is truncated by longValue, so 1500.9 becomes 1500; a
        // missing or non-numeric value gives 0.
        LoadOptions loadOptions = new LoadOptions(mediaInfo, null, Boolean.TRUE, n != null ? n.longValue() : 0L, 1.0, null, null, null, null, null, null, 0L);

        q_2.c();
        BasePendingResult t;
        // When client.u() is false, the result of h_2.t() is used instead of a LoadMediaRequest,
        // and it still reaches MediaLoadCallback.
        if (!client.u()) {
            t = h_2.t();
        } else {
            final LoadMediaRequest request = new LoadMediaRequest(client, loadOptions);
            h_2.v(request);
            t = request;
        }

        // The callback compares result with pendingResult, so it answers only if this result is
        // the one pending when the load finishes.
        MediaLoadCallback pendingCallback = new MediaLoadCallback(this, result);
        t.setResultCallback(pendingCallback);
    }
}
