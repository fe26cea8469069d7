/*
 * Adapts one object to many unrelated callback interfaces: menu presenter and toolbar callbacks, a
 * one-event cue timeline, thumbnail framing, Cast analytics flag setup, file picking, a remote
 * connection step, media transformer control and a network-type method channel. Constructors set
 * kind and usually target, and each instance method that needs state casts target to the type its
 * role expects, so calling a method on an instance built for another role fails at the cast. Only
 * release branches on kind. For file picking, applyMimeFilter and putInitialUri prepare the
 * intent, startActivityForFile registers a ResultListener and launches it, and onFileSelected
 * turns the chosen URI into a SelectedFile. seekTo, release and finishEditing act on the
 * transformer pipeline or job held as target.
 */
package app.cast;

import C4.o_2;
import C4.p;

import compat.EditingEventCompat;

import tasks.CompletionListener;
import tasks.PendingResult;
import tasks.ResultSource;
import tasks.SuccessListener;
import tasks.TaskExecutors;

import encoding.PayloadEncoding;

import destinations.UploadTargets;

import support.AdapterHost;
import support.CallBuilder;
import menuhost.MenuProviderEntry;

import transport.EventTransport;

import runtime.ModeFlag;

import util.LogUtil;
import util.MessageHandler;
import util.PendingMessage;

import progress.ProgressHolder;

import cues.CueTimeline;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.media.metrics.EditingEndedEvent;
import android.media.metrics.EditingSession;
import android.media.metrics.MediaItemInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;
import android.webkit.MimeTypeMap;

import androidx.appcompat.widget.Toolbar;

import analytics.AnalyticsSetup;

import artwork.ArtworkLoader;
import artwork.BitmapListener;

import app.media.bridge.MultiAdapter;

import castapi.KnownFeatures;
import castapi.ReceiverClient;

import castclient.CastClient;
import castclient.CastClientImpl;
import castclient.CastLogger;
import castclient.CastServiceProxy;
import castclient.FlagsFetchCall;

import com.google.common.base.Preconditions;

import com.google.android.gms.internal.cast.F0_2;
import com.google.android.gms.internal.cast.H0_2;
import com.google.android.gms.internal.cast.H_2;
import com.google.android.gms.internal.cast.K;
import com.google.android.gms.internal.cast.U1_2;
import com.google.android.gms.internal.cast.V;
import com.google.android.gms.internal.cast.g1_2;
import com.google.android.gms.internal.cast.q_2;
import com.google.android.gms.internal.cast.y0_2;

import playback.PlaybackQueue;
import playback.QueueController;

import decoding.EmptyHandler;
import decoding.HandlerResult;

import errors.Failures;

import events.ErrorEvent;

import features.ApiFeature;

import files.ErrorCode;
import files.FileError;
import files.FileTypes;
import files.ResultListener;
import files.SelectedFile;
import files.SelectorHost;

import host.HostActivity;

import io.flutter.view.u_2;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import jobs.TaskRunnable;

import listeners.ListenerRegistry;

import menu.MenuCallback;
import menu.MenuModel;
import menu.PresenterCallback;
import menu.SubMenuModel;

import notifications.NotificationHelper;

import observers.Observer;

import plugin.ActivityBinding;

import static com.google.common.base.Preconditions.checkNotNull;

import remote.CallOptions;
import remote.RemoteCall;

import render.FrameTask;

import requests.ControlRequest;

import app.bridge.ChannelResult;

import session.CastSettings;
import session.CastSetup;
import session.LaunchRequest;
import app.session.SessionController;

import transformer.EditComposition;
import transformer.EditingMetricsCollector;
import transformer.EventCompat;
import o1.S_2;
import transformer.MetricsReporter;
import transformer.PipelineWorker;
import transformer.SeekTarget;
import transformer.TransformJob;
import transformer.TransformPipeline;

import ui.MenuPresenter;
import ui.PageChangeObserver;
import ui.PluginActivityBinding;

import uris.PathResolver;

/**
 * Multi-purpose callback; which of its roles is active depends on {@code kind}.
 */
public class CastCallbackAdapter implements CueTimeline, RemoteCall, CompletionListener, SuccessListener, BitmapListener, io.flutter.plugin.editing.a_2, SelectorHost, PresenterCallback, PageChangeObserver, MenuCallback, p {

    /**
     * Role selector; only release reads it, taking kind 26 for the pipeline end-of-stream path and
     * treating every other value as a transformer job.
     */
    public final int kind;
    /**
     * Role-specific object, cast by each method that uses it; it stays null after the (int,
     * boolean) constructor, while the int-only constructor fills it with a fresh Object,
     * SparseArray or AtomicBoolean.
     */
    public Object target;

    /**
     * Nothing here checks that kind and target match, so the caller must pair them for the methods
     * it will call.
     */
    public CastCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        // Closing a submenu closes the whole menu tree from its root before the presenter's
        // callback is told.
        if (menu instanceof SubMenuModel) {
            ((SubMenuModel)menu).parentMenu.getRootMenu().close(false);
        }

        // With no presenter callback the close goes no further; a target that isn't a
        // MenuPresenter fails the cast.
        MenuPresenter presenter = (MenuPresenter)this.target;
        PresenterCallback callback = presenter.callback;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }

    }

    /**
     * Registry role, kind 11; a null registry is rejected here rather than later when
     * notifyListeners casts and iterates it.
     */
    public CastCallbackAdapter(ListenerRegistry target) {
        this.kind = 11;
        Objects.requireNonNull(target);
        this.target = target;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Artwork role, kind 12; the loader must be non-null because onThumbnailReady delivers its
     * result to it.
     */
    public CastCallbackAdapter(ArtworkLoader target) {
        this.kind = 12;
        Objects.requireNonNull(target);
        this.target = target;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public boolean onOpenSubMenu(MenuModel item) {
        MenuPresenter presenter = (MenuPresenter)this.target;
        // Opening the presenter's own root menu is not forwarded and reports false.
        if (item == presenter.menu) {
            return false;
        } else {
            ((SubMenuModel)item).menuItem.getClass();
            presenter.getClass();
            PresenterCallback callback = presenter.callback;
            // Without a presenter callback the open is refused with false.
            return callback != null ? callback.onOpenSubMenu(item) : false;
        }
    }

    public static void applyMimeFilter(Intent intent, FileTypes params) {
        HashSet mimeTypes = new HashSet();
        mimeTypes.addAll(params.mimeTypes);
        List extensions = params.extensions;
        List<String> extensionTypes;
        if (extensions.isEmpty()) {
            extensionTypes = Collections.emptyList();
        } else {
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            HashSet resolved = new HashSet();
            for(String extension : (List<String>)extensions) {
                String mimeType = mimeTypeMap.getMimeTypeFromExtension(extension);
                if (mimeType != null) {
                    resolved.add(mimeType);
                } else {
                    Log.w("FileSelectorApiImpl", "Extension not supported: " + extension);
                }
            }
            extensionTypes = new ArrayList(resolved);
        }
        mimeTypes.addAll(extensionTypes);
        if (mimeTypes.isEmpty()) {
            intent.setType("*/*");
        } else if (mimeTypes.size() == 1) {
            intent.setType((String)mimeTypes.iterator().next());
        } else {
            // One intent type can't name several types, so the broad type is set and the actual
            // list travels in the extra.
            intent.setType("*/*");
            String[] typeArray = (String[])mimeTypes.toArray(new String[0]);
            intent.putExtra("android.intent.extra.MIME_TYPES", typeArray);
        }
    }

    /**
     * The initial location extra is only added on API 26 and later, and a null URL adds nothing.
     */
    public static void putInitialUri(String fileUrl, Intent intent) {
        if (Build.VERSION.SDK_INT >= 26 && fileUrl != null) {
            intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(fileUrl));
        }
    }

    /**
     * A null payload throws at the getClass dereference; otherwise the answer is
     * HandlerResult.NONE.
     */
    public HandlerResult handleControlRequest(ControlRequest magicControlRequest) {
        magicControlRequest.payload.getClass();
        magicControlRequest.payload.getClass();
        return HandlerResult.NONE;
    }

    /**
     * Never consumes the selection: it only requires a non-null Toolbar target and returns false.
     */
    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        ((Toolbar)this.target).getClass();
        return false;
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {
        Toolbar toolbar = (Toolbar)this.target;
        MenuPresenter presenter = toolbar.p.I;
        if (presenter == null || !presenter.isShowing()) {
            Iterator iterator = toolbar.mMenuHostHelper.providers.iterator();
            if (iterator.hasNext()) {
                ((MenuProviderEntry)iterator.next()).getClass();
                throw new NullPointerException();
            }
        }

    }

    /**
     * With the three event-time methods this forms a timeline with one event at time 0:
     * getCues(-5) is empty, while getCues(0) or any later time returns the target list.
     */
    @Override
    public List getCues(long timeUs) {
        return timeUs >= 0L ? (List)this.target : Collections.emptyList();
    }

    @Override
    public long getEventTime(int index) {
        // Only index 0 exists, matching getEventTimeCount of 1.
        Preconditions.checkArgument(index == 0);
        return 0L;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    /**
     * A null bitmap skips drawing and delivers null to the loader.
     */
    @Override
    public void onThumbnailReady(Bitmap bitmap) {
        CastLogger log = ArtworkLoader.LOG;
        Bitmap padded = null;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Letterbox the image into a 16:9 frame, centred vertically.
            int frameHeight = (int)((float)width * 9.0F / 16.0F + 0.5F);
            // Frame height is width times 9/16, rounded: a 1920x800 image gives 1080 and top 140,
            // drawn from 140 to 940, while a 1600x1200 image gives 900 and top -150, so its top
            // and bottom 150 rows fall outside the frame.
            float top = ((float)frameHeight - (float)height) / 2.0F;
            RectF destination = new RectF(0.0F, top, (float)width, (float)height + top);
            Bitmap.Config config = bitmap.getConfig();
            Bitmap.Config outputConfig = config;
            // getConfig can return null, in which case ARGB_8888 gives createBitmap a usable
            // config.
            if (config == null) {
                outputConfig = Bitmap.Config.ARGB_8888;
            }

            Bitmap framed = Bitmap.createBitmap(width, frameHeight, outputConfig);
            Canvas canvas = new Canvas(framed);
            canvas.drawBitmap(bitmap, null, destination, null);
            padded = framed;
        }

        ((ArtworkLoader)this.target).deliver(0, padded);
    }

    /**
     * Reads Cast analytics options from a Bundle, but only while the static boolean y0_2.k is true
     * on entry; that same field is then overwritten with FLAG_CLIENT_ANALYTICS_ENABLED and tested
     * again at the end.
     */
    @Override
    public void applyCastFlags(Object object) {
        CastSetup setup = (CastSetup)this.target;
        BaseBundle bundle = (Bundle)object;
        setup.getClass();
        if (y0_2.k) {
            Context context = setup.context;
            CastClient castClient = setup.castClient;
            CastSettings settings = setup.settings;
            H_2 deviceRegistry = setup.deviceRegistry;
            q_2 discoveryManager = setup.discoveryManager;
            y0_2 reporter = new y0_2(context, castClient, settings, deviceRegistry, discoveryManager);
            int analyticsMode;
            // An explicit analytics mode wins; otherwise the enabled boolean maps to mode 1, and
            // with neither key the mode is 0.
            if (bundle.containsKey("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_MODE")) {
                analyticsMode = bundle.getInt("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_MODE", 0);
            } else if (bundle.containsKey("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_ENABLED") && bundle.getBoolean("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_ENABLED", false)) {
                analyticsMode = 1;
            } else {
                analyticsMode = 0;
            }

            boolean featureUsageEnabled = bundle.getBoolean("com.google.android.gms.cast.FLAG_CLIENT_FEATURE_USAGE_ANALYTICS_ENABLED", false);
            boolean clientAnalyticsEnabled = y0_2.k = bundle.getBoolean("com.google.android.gms.cast.FLAG_CLIENT_ANALYTICS_ENABLED", false);
            // Mode 0 with neither feature-usage nor client analytics enabled ends setup before the
            // transport or any preferences are touched.
            if (analyticsMode == 0) {
                if (!featureUsageEnabled && !clientAnalyticsEnabled) {
                    return;
                }

                analyticsMode = 0;
            }

            // A missing consent timeout key falls back to 5.
            long consentTimeout = bundle.getLong("com.google.android.gms.cast.FLAG_ANALYTICS_CONSENT_TIMEOUT_SECONDS", 5L);
            reporter.h = new K(context, consentTimeout);
            String packageName = context.getPackageName();
            String prefsName = packageName + ".client_cast_analytics_data";
            // Bundle.getLong returns 0 for a missing key, so an absent or zero upload mode stores
            // 1 and any other value stores 2.
            reporter.i = bundle.getLong("com.google.android.gms.cast.FLAG_FIRELOG_UPLOAD_MODE") == 0L ? 1 : 2;
            EventTransport.initialize(context);
            reporter.g = EventTransport.getInstance().newFactory(UploadTargets.DEFAULT_TARGET).getTransport("CAST_SENDER_SDK", new PayloadEncoding("proto"), F0_2.N);
            // The bucket size is only replaced when its key is present.
            if (bundle.containsKey("com.google.android.gms.cast.FLAG_ANALYTICS_LOGGING_BUCKET_SIZE")) {
                reporter.e = bundle.getLong("com.google.android.gms.cast.FLAG_ANALYTICS_LOGGING_BUCKET_SIZE");
            }

            SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(prefsName, 0);
            // Only a non-zero mode fetches the two status-code dictionaries; the call runs without
            // auto-resolution, and AnalyticsSetup receives the result on TaskExecutors.MAIN only
            // if it succeeds.
            if (analyticsMode != 0) {
                String[] dictionaries = new String[]{"com.google.android.gms.cast.DICTIONARY_CAST_STATUS_CODES_TO_APP_SESSION_ERROR", "com.google.android.gms.cast.DICTIONARY_CAST_STATUS_CODES_TO_APP_SESSION_CHANGE_REASON"};
                CallBuilder builder = CallBuilder.create();
                builder.call = new FlagsFetchCall(castClient, dictionaries, 1);
                builder.features = new ApiFeature[]{KnownFeatures.DICTIONARIES};
                builder.autoResolve = false;
                builder.methodKey = 8426;
                PendingResult result = castClient.execute(0, builder.build());
                AnalyticsSetup analyticsSetup = new AnalyticsSetup(reporter, packageName, analyticsMode, preferences);
                result.getClass();
                result.addSuccessListener(TaskExecutors.MAIN, analyticsSetup);
            }

            // One g1_2 instance is shared, created lazily under the class lock so concurrent
            // setups reuse it.
            if (featureUsageEnabled) {
                checkNotNull(preferences);
                CastLogger logger = g1_2.i;
                g1_2 usage;
                synchronized(g1_2.class) {
                    if (g1_2.k == null) {
                        g1_2.k = new g1_2(preferences, reporter, packageName);
                    }

                    usage = g1_2.k;
                }

                HashSet detected = usage.f;
                SharedPreferences usagePrefs = usage.b;
                String storedVersion = usagePrefs.getString("feature_usage_sdk_version", (String)null);
                String storedPackage = usagePrefs.getString("feature_usage_package_name", (String)null);
                detected.clear();
                HashSet reported = usage.g;
                reported.clear();
                usage.h = 0L;
                String sdkVersion = g1_2.j;
                boolean sameVersion = sdkVersion.equals(storedVersion);
                String usagePackage = usage.c;
                // Stored state is reused only when both the recorded SDK version and package name
                // match the current ones; otherwise every timestamp key and the last report time
                // are collected and passed to usage.b, and the current version and package are
                // written back.
                if (sameVersion && usagePackage.equals(storedPackage)) {
                    usage.h = usagePrefs.getLong("feature_usage_last_report_time", 0L);
                    long now = System.currentTimeMillis();
                    HashSet expired = new HashSet();

                    for (String key : usagePrefs.getAll().keySet()) {
                        if (key.startsWith("feature_usage_timestamp_")) {
                            long timestamp = usagePrefs.getLong(key, 0L);
                            // Entries older than two weeks are dropped.
                            if (timestamp != 0L && now - timestamp > 1209600000L) {
                                expired.add(key);
                            } else if (key.startsWith("feature_usage_timestamp_reported_feature_")) {
                                // Both prefixes are 41 characters, so a key ending in feature_X
                                // yields X; reported features also count as detected, and names
                                // g1_2.c returns null for are ignored.
                                H0_2 feature = g1_2.c(key.substring(41));
                                if (feature != null) {
                                    reported.add(feature);
                                    detected.add(feature);
                                }
                            } else if (key.startsWith("feature_usage_timestamp_detected_feature_")) {
                                H0_2 feature = g1_2.c(key.substring(41));
                                if (feature != null) {
                                    detected.add(feature);
                                }
                            }
                        }
                    }

                    // Expired keys go to usage.b before usage.d is posted to usage.e, and both of
                    // those must be non-null.
                    usage.b(expired);
                    checkNotNull(usage.e);
                    checkNotNull(usage.d);
                    usage.e.post(usage.d);
                } else {
                    HashSet stale = new HashSet();

                    for (String key : usagePrefs.getAll().keySet()) {
                        if (key.startsWith("feature_usage_timestamp_")) {
                            stale.add(key);
                        }
                    }

                    stale.add("feature_usage_last_report_time");
                    usage.b(stale);
                    usagePrefs.edit().putString("feature_usage_sdk_version", sdkVersion).putString("feature_usage_package_name", usagePackage).apply();
                }

                g1_2.a(H0_2.CAST_CONTEXT);
            }

            // The U1_2 instance is created at most once, under its class lock; an existing
            // instance returns early.
            if (y0_2.k) {
                synchronized(U1_2.class) {
                    if (U1_2.a != null) {
                        return;
                    }

                    U1_2 instance = new U1_2();
                    new ConcurrentHashMap();
                    U1_2.a = instance;
                }

                return;
            }

        }
    }

    /**
     * Reads a picked document wholly into memory. Display name and size come from the provider's
     * first metadata row; a missing row, missing column or null size makes the method return null,
     * as does a missing activity binding.
     */
    public SelectedFile onFileSelected(Uri uri) {
        ActivityBinding binding = (ActivityBinding)this.target;
        FileError error = null;
        String path = null;
        if (binding == null) {
            Log.d("FileSelectorApiImpl", "Activity is not available.");
            return null;
        }

        ContentResolver contentResolver = ((HostActivity)((PluginActivityBinding)binding).activity).getContentResolver();
        Cursor cursor = contentResolver.query(uri, null, null, null, null, null);
        Integer size;
        String displayName;
        // The cursor is closed on both paths: inside the catch when reading throws, keeping any
        // close error as suppressed, or right after the block otherwise.
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int nameIndex = cursor.getColumnIndex("_display_name");
                    if (nameIndex >= 0) {
                        displayName = cursor.getString(nameIndex);
                    } else {
                        displayName = null;
                    }

                    int sizeIndex = cursor.getColumnIndex("_size");
                    // With no size column, as with a null size, the size is unknown.
                    if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) {
                        size = cursor.getInt(sizeIndex);
                    } else {
                        size = null;
                    }
                } else {
                    displayName = null;
                    size = null;
                }
            } catch (Throwable failure) {
                try {
                    cursor.close();
                } catch (Throwable closeFailure) {
                    failure.addSuppressed(closeFailure);
                }

                throw failure;
            }
        } else {
            displayName = null;
            size = null;
        }

        if (cursor != null) {
            cursor.close();
        }

        if (size == null) {
            return null;
        }

        // The buffer is sized from the reported size, and readFully throws EOFException, an
        // IOException, if the stream ends sooner, which also returns null.
        byte[] bytes = new byte[size.intValue()];

        try (InputStream stream = contentResolver.openInputStream(uri)) {
            (new DataInputStream(stream)).readFully(bytes);
        } catch (IOException e) {
            Log.w("FileSelectorApiImpl", e.getMessage());
            return null;
        }

        // IOException or SecurityException leave the path null with no error, while
        // IllegalArgumentException records a FileError, with an empty message when none is given,
        // and sets the FILE_SELECTOR_EXCEPTION path string.
        try {
            path = PathResolver.resolvePath((HostActivity)((PluginActivityBinding)this.target).activity, uri);
        } catch (IOException | SecurityException e) {
        } catch (IllegalArgumentException e) {
            error = new FileError(ErrorCode.ILLEGAL_ARGUMENT_EXCEPTION, e.getMessage() == null ? "" : e.getMessage());
            path = "FILE_SELECTOR_EXCEPTION";
        }

        return new SelectedFile(path, contentResolver.getType(uri), displayName, size.intValue(), bytes, error);
    }

    /**
     * Sends two one-way transactions on the connected service, code 18 carrying the receiver's
     * status flag and a fresh callback, then code 17 with another callback, and completes the
     * result with null only after both are sent; the service proxy is fetched again before each.
     */
    @Override
    public void onConnectionEstablished(Object object, Object object2) {
        ResultSource resultSource = (ResultSource)object2;
        CastClientImpl client = (CastClientImpl)object;
        CastServiceProxy service = (CastServiceProxy)client.j();
        binder.StubCallback callback = V.i();
        ReceiverClient receiverClient = (ReceiverClient)this.target;
        Parcel data = service.obtainParcel();
        com.google.android.gms.internal.cast.F_2.c(data, receiverClient.statusFlag);
        com.google.android.gms.internal.cast.F_2.b(data, callback);
        service.transactOneway(data, 18);
        service = (CastServiceProxy)client.j();
        callback = V.i();
        data = service.obtainParcel();
        com.google.android.gms.internal.cast.F_2.b(data, callback);
        service.transactOneway(data, 17);
        resultSource.setResult(null);
    }

    /**
     * Accepts non-negative positions or exactly -9223372036854775807; for example -1 fails
     * checkArgument with IllegalArgumentException before anything is changed.
     */
    public void seekTo(long positionMs) {
        TransformPipeline pipeline = (TransformPipeline)this.target;
        SeekTarget seekTarget = pipeline.seekTarget;
        seekTarget.getClass();
        boolean valid;
        if (positionMs >= 0L || positionMs == -9223372036854775807L) {
            valid = true;
        } else {
            valid = false;
        }

        Preconditions.checkArgument(valid);
        // The position is stored on the seek target before message 4 is queued, so the value is in
        // place before the worker is signalled.
        seekTarget.position = positionMs;
        PipelineWorker worker = pipeline.worker;
        worker.getClass();
        worker.checkRunning();
        MessageHandler handler = worker.handler;
        handler.getClass();
        PendingMessage message = MessageHandler.obtainPending();
        message.message = handler.looperHandler.obtainMessage(4, 0, 0, null);
        message.send();
    }

    /**
     * The stop flag is set before either branch; an empty queue completes the controller at once,
     * otherwise the pending items are drained instead.
     */
    public void requestStop() {
        PlaybackQueue queue = (PlaybackQueue)this.target;
        queue.stopRequested = true;
        if (queue.pendingItems.isEmpty()) {
            QueueController controller = queue.controller;
            controller.getClass();
            controller.complete();
            return;
        }

        queue.drainPending();
    }

    /**
     * Kind 14 gets a plain Object, 17 a SparseArray, and any other kind, such as the 0 used by
     * AdapterDefaults, an AtomicBoolean starting false.
     */
    public CastCallbackAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 14:
                this.target = new Object();
                return;
            case 17:
                this.target = new SparseArray();
                return;
            default:
                this.target = new AtomicBoolean(false);
                return;
        }
    }

    public static EmptyHandler createEmptyHandler(NotificationHelper handler) {
        new ModeFlag(11);
        handler.getClass();
        new HashMap();
        throw new NullPointerException();
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // Negative times map to 0; every other time gives -1.
        return timeUs < 0L ? 0 : -1;
    }

    /**
     * Media session role, kind 2: a null session throws IllegalArgumentException, and the
     * session's token is wrapped in g_2 on API 29 and later or f_2 below that.
     */
    public CastCallbackAdapter(Context context, android.support.v4.media.session.q_2 session) {
        this.kind = 2;
        new ConcurrentHashMap();
        if (session == null) {
            throw new IllegalArgumentException("session must not be null");
        } else {
            MediaSessionCompat$Token token = ((android.support.v4.media.session.m_2)session.q).b;
            if (Build.VERSION.SDK_INT >= 29) {
                this.target = new android.support.v4.media.session.g_2(context, token);
            } else {
                this.target = new android.support.v4.media.session.f_2(context, token);
            }

        }
    }

    /**
     * Passes the launch result to the request's session controller, tagged with the operation
     * name.
     */
    @Override
    public void launchApplication(PendingResult result) {
        ((SessionController)((LaunchRequest)this.target).session).onTaskResult("launchApplication", result);
    }

    /**
     * Throws when no activity binding exists. The ResultListener is registered before the picker
     * activity starts, so it is already in place when the result for requestCode comes back.
     */
    public void startActivityForFile(Intent intent, int requestCode, files.ResultCallback outcome) throws Exception {
        ActivityBinding binding = (ActivityBinding)this.target;
        if (binding == null) {
            throw new Exception("No activity is available.");
        } else {
            ResultListener listener = new ResultListener(this, requestCode, outcome);
            ((PluginActivityBinding)binding).addResultListener(listener);
            ((HostActivity)((PluginActivityBinding)this.target).activity).startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Only the check method is handled, replying with the connection types read from the active
     * network's capabilities; any other method name gets notImplemented.
     */
    @Override
    public void onMethodCall(o_2 call, ChannelResult result) {
        if ("check".equals(call.a)) {
            ConnectivityManager connectivityManager = (ConnectivityManager)((MultiAdapter)this.target).getTarget();
            ArrayList transports = MultiAdapter.getConnectionTypes(connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork()));
            result.success(transports);
        } else {
            result.notImplemented();
        }
    }

    /**
     * Kind 26 signals end of stream to the pipeline's frame processor. Every other kind treats
     * target as a transformer job: with a watchdog, the pending future is cancelled without
     * interrupting a running task and a new one is scheduled after watchdog.a milliseconds;
     * without one, the job's timeout must equal -9223372036854775807 or checkState throws
     * IllegalStateException.
     */
    public void release() {
        switch(this.kind){
            case 26:
                ((TransformPipeline)this.target).frameProcessor.signalEndOfStream();
                return;
            default:
                TransformJob job = (TransformJob)this.target;
                u_2 watchdog = job.watchdog;
                if (watchdog != null) {
                    // Restart the pending timeout.
                    Future pending = (ScheduledFuture)watchdog.d;
                    pending.getClass();
                    pending.cancel(false);
                    FrameTask task = (FrameTask)watchdog.b;
                    TaskRunnable runnable = new TaskRunnable(6, task);
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    watchdog.d = ((ScheduledExecutorService)watchdog.c).schedule(runnable, watchdog.a, unit);
                } else {
                    long timeoutMs = job.timeoutMs;
                    Preconditions.checkState(timeoutMs == -9223372036854775807L);
                }
        }
    }

    /**
     * Reports a failed edit: listeners first get an ErrorEvent, metrics are reported if the job
     * has them, and the job's pipeline is cleared last. It must run on the job's looper thread,
     * checked by verifyThread and again before metrics.
     */
    public void finishEditing(EditComposition composition, S_2 error) {
        TransformJob job = (TransformJob)this.target;
        job.verifyThread();
        ErrorEvent event = new ErrorEvent(this, composition, error);
        job.listeners.sendEvent(-1, event);
        if (job.hasMetrics()) {
            ProgressHolder progressHolder = new ProgressHolder(0, 0);
            Looper looper = job.looper;
            Looper current = Looper.myLooper();
            if (current != looper) {
                throw new IllegalStateException("Transformer is accessed on the wrong thread.");
            }

            TransformPipeline pipeline = job.pipeline;
            int progress;
            // Progress counts only when getProgress returns 2; any other result, or no pipeline,
            // gives -1 and the event's progress is left unset.
            if ((pipeline == null ? 0 : pipeline.getProgress(progressHolder)) == 2) {
                progress = progressHolder.progress;
            } else {
                progress = -1;
            }

            if (job.metricsReporter == null) {
                job.createMetricsReporter();
            }

            MetricsReporter reporter = job.metricsReporter;
            reporter.getClass();
            // Error codes missing from ERROR_CODES fall back to 1.
            EditingEndedEvent.Builder builder = reporter.newEventBuilder(3).setErrorCode(MetricsReporter.ERROR_CODES.get(error.errorCode, 1));
            if (progress != -1) {
                EventCompat.setProgress(builder, progress);
            }

            reporter.addComposition(builder, composition);
            List items = MetricsReporter.collectMediaItems(composition.sequences);

            for(int i = 0; i < items.size(); ++i) {
                EditingEventCompat.addInputMediaItem(builder, (MediaItemInfo)items.get(i));
            }

            EditingEventCompat.setOutputMediaItem(builder, MetricsReporter.describeOutput(composition));
            EditingEndedEvent endedEvent = builder.build();
            EditingMetricsCollector collector = reporter.collector;
            // The collector reports at most one ended event; with no session nothing is reported,
            // yet the collector is still closed, and a close failure is logged rather than thrown.
            if (!collector.reported) {
                EditingSession session = collector.session;
                if (session != null) {
                    session.reportEditingEndedEvent(endedEvent);
                    collector.reported = true;
                }
            }

            try {
                collector.close();
            } catch (Exception e) {
                LogUtil.warn("EditingMetricsCollector", "error while closing the metrics reporter", e);
            }
        }

        // Cleared whether or not metrics were reported.
        job.pipeline = null;
    }

    /**
     * Throws if any legacy listener is registered; otherwise walks the observers, where only kind
     * 3 observers act, each refreshing its ArtworkLoader.
     */
    public void notifyListeners() {
        ListenerRegistry registry = (ListenerRegistry)this.target;
        Iterator iterator = registry.legacyListeners.iterator();
        if (iterator.hasNext()) {
            throw Failures.unexpected(iterator);
        }

        // Iterating the CopyOnWriteArrayList walks a snapshot, so observers added or removed
        // during the loop don't affect this pass.
        for (Observer observer : (CopyOnWriteArrayList<Observer>)registry.observers) {
            switch (observer.kind) {
                case 3:
                    ((ArtworkLoader)observer.target).refresh();
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Leaves target null; the boolean argument is ignored.
     */
    public CastCallbackAdapter(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Kind 29 with the host as target; the options argument is not stored.
     */
    public CastCallbackAdapter(AdapterHost target, CallOptions options) {
        this.kind = 29;
        this.target = target;
    }
}
