package app.media;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import binder.SessionManagerProxy;

import cast.ActiveSession;
import cast.CastRuntime;
import cast.ListenerBinder;
import cast.SessionCallbacks;
import cast.SessionRegistry;

import castmedia.LoadOptions;
import castmedia.MetadataBundle;

import channel.RemoteInputChannel;

import collections.NoEntryMap;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.internal.cast.F_2;

import engine.EngineHost;

import images.RemoteImage;

import ir.pushcut.pushcut_client.MainActivity;

import java.util.Map;

import lang.Checks;

import listeners.CastSessionListener;

import messaging.Messenger;

import remote.LoadMediaRequest;
import remote.MediaClient;

import reply.ChannelResult;

import app.runnables.ActionDispatcher;

import threads.ThreadChecks;

/**
 * Handles the "ir.pushcut/video-cast" channel on the main thread: loads media into the current
 * cast session and answers each load request exactly once.
 */
public final class VideoCastManager {
    public final MainActivity activity;
    public final RemoteInputChannel channel;

    public final Handler handler;

    public Map lastArguments;

    public CastRuntime sessionManager;

    public final QueueListener sessionListener;

    public final CastSessionListener sessionManagerListener;

    public boolean sessionBusy;
    public MediaClient remoteMediaClient;
    public boolean loading;
    public boolean listening;

    public androidx.mediarouter.app.e dialog;

    public final ReleaseTask timeoutTask;

    /**
     * At most one reply is outstanding; completePending answers it and clears it, so later
     * completions do nothing.
     */
    public ChannelResult pendingResult;

    public VideoCastManager(MainActivity context, EngineHost engine) {
        this.activity = context;
        this.channel = new RemoteInputChannel((Messenger) engine.executor.messenger, "ir.pushcut/video-cast");
        this.handler = new Handler(Looper.getMainLooper());
        this.lastArguments = NoEntryMap.INSTANCE;
        this.timeoutTask = new ReleaseTask(this, 0);
        this.sessionListener = new QueueListener(this);
        this.sessionManagerListener = new CastSessionListener(27, this);
        this.channel.setHandler(new ActionDispatcher(19, this));
    }

    /**
     * Moves the queue listener from the old media client to the new one, so events from a previous
     * session are no longer delivered.
     */
    public final void attachSession(ActiveSession session) {
        final MediaClient previousClient = this.remoteMediaClient;
        QueueListener listener = this.sessionListener;
        if (previousClient != null) {
            previousClient.removeListener(listener);
        }
        ThreadChecks.assertMainThread();
        MediaClient newClient = session.mediaClient;
        this.remoteMediaClient = newClient;
        if (newClient != null) {
            newClient.addListener(listener);
        }
    }

    /**
     * Cancels the timeout first so it cannot fire after the reply has been sent, then answers and
     * resets the loading state.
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
     * Fails any outstanding request before teardown so the caller is never left waiting, then
     * detaches every listener and the channel handler.
     */
    public final void dispose() {
        completePending(false);
        androidx.mediarouter.app.e openDialog = this.dialog;
        if (openDialog != null) {
            openDialog.dismiss();
        }
        MediaClient client = this.remoteMediaClient;
        if (client != null) {
            client.removeListener(this.sessionListener);
        }
        CastRuntime castRuntime = this.sessionManager;
        if (castRuntime != null) {
            ThreadChecks.assertMainThread();
            SessionRegistry manager = castRuntime.sessions;
            if (manager != null) {
                ThreadChecks.assertMainThread();
                CastSessionListener listener = this.sessionManagerListener;
                if (listener != null) {
                    try {
                        // Unregisters the session listener through the binder proxy
                        SessionManagerProxy proxy = manager.proxy;
                        ListenerBinder stub = new ListenerBinder(listener);
                        Parcel parcel = proxy.obtainParcel();
                        F_2.c(parcel, stub);
                        // Transaction code 3 on this proxy is used here to remove the session
                        // manager listener.
                        proxy.transact(parcel, 3);
                    } catch (RemoteException e) {
                        SessionRegistry.logger.error(e, "Unable to call %s on %s.",
                                new Object[] {"removeSessionManagerListener", SessionCallbacks.class.getSimpleName()});
                    }
                }
            }
        }
        this.channel.setHandler(null);
    }

    /**
     * Fails immediately when there is no current session or media client, or no string "url"; the
     * reply is answered later through MediaLoadCallback.
     */
    public final void loadMedia(Map arguments, ChannelResult result) {
        ActiveSession session;
        CastRuntime castRuntime = this.sessionManager;
        if (castRuntime != null) {
            ThreadChecks.assertMainThread();
            SessionRegistry manager = castRuntime.sessions;
            if (manager == null) {
                session = null;
            } else {
                session = manager.currentSession();
            }
        } else {
            session = null;
        }
        MediaClient client = null;
        if (session != null) {
            ThreadChecks.assertMainThread();
            client = session.mediaClient;
        }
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
        // Only https URLs are accepted; any other scheme, or none, throws instead of answering the
        // reply.
        if (!Checks.areEqual(Uri.parse(str).getScheme(), "https")) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Saved only after the URL has passed validation, so lastArguments always holds the last
        // accepted request.
        this.lastArguments = arguments;
        MetadataBundle metadata = new MetadataBundle(1);

        Object title = arguments.get("title");

        String title2;
        if (title instanceof String) {
            title2 = (String) title;
        } else {
            title2 = null;
        }
        if (title2 == null) {
            // The title falls back to "Pushcut" and the MIME type to "video/mp4" when missing or
            // not a string.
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

        // Playback starts automatically at "positionMs" (any Number, truncated to a long) or at 0,
        // at normal speed 1.0.
        LoadOptions loadOptions = new LoadOptions(mediaInfo, null, Boolean.TRUE, n != null ? n.longValue() : 0L, 1.0, null, null, null, null, null, null, 0L);

        ThreadChecks.assertMainThread();
        BasePendingResult t;
        // Without a live session a failed result is used, so the callback still runs and the reply
        // is still answered.
        if (!client.hasSession()) {
            t = MediaClient.failedResult();
        } else {
            final LoadMediaRequest request = new LoadMediaRequest(client, loadOptions);
            MediaClient.enqueue(request);
            t = request;
        }

        MediaLoadCallback pendingCallback = new MediaLoadCallback(this, result);
        t.setResultCallback(pendingCallback);
    }
}
