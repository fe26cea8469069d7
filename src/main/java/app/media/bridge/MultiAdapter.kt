package app.media.bridge

import runnables.IndexedTask

import textinput.EditingState
import textinput.InputConfiguration

import inputs.InputTarget

import shared.BoundsTracker
import shared.CompletionListener
import tasks.PendingResult
import shared.SuccessListener

import app.media.QueueListener

import menuhost.MenuProviderEntry

import common.FrameListener
import common.MediaConstants
import W.j0_2 as ProcessingError
import common.TrackGroupInfo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.MediaCodec
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.q_2
import android.util.Log
import android.view.MenuItem

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar

import config.ValueTable

import com.cloudwebrtc.webrtc.utils.a_2
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.cast.V

import video.FrameTask
import video.RateTask
import video.SizeTask
import video.VideoSinkHost

import renderer.AudioRenderer
import renderer.ErrorTask

import app.session.SessionController
import castsession.SessionHolder

import codec.BufferQueue

import security.CipherFactory
import security.InstanceFactory

import io.flutter.plugin.editing.f_2
import io.flutter.plugin.editing.i

import drm.DrmEventDispatcher
import drm.DrmSessionError

import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Objects
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

import javax.crypto.NoSuchPaddingException

import hls.HlsPeriod
import hls.SelectionSettings

import castutil.RequestCallback

import menu.CascadingPopup
import menu.HoverTask
import menu.MenuCallback
import menu.MenuEntry
import menu.MenuModel
import menu.ShownMenu

import widget.HoverListener
import widget.ItemClickListener

import flowimpl.CheckedCollector

import segment.SegmentIndex

import org.json.JSONException
import org.json.JSONObject

import source.Loader
import source.LoaderCallback
import source.PeriodCallback
import source.TrackGroupList

import util.LogUtil as Logger

import crypto.CryptoInfoHolder
import crypto.CryptoSettings

import queue.QueueItem

import remote.RemoteClientBase
import remote.RequestClient
import remote.RequestResult

import requests.RequestData

import manifest.UriRange

import images.BitmapCallback
import images.ImageLoader

import providers.Providers

import flow.ValueCollector
import flow.ValueFlow

import kotlin.coroutines.coroutineContext

class MultiAdapter : PlatformRoles, FrameListener, SuccessListener, CompletionListener, RequestCallback, BufferQueue, BitmapCallback, InstanceFactory, LoaderCallback, HoverListener, ValueFlow, MenuCallback, ItemClickListener, SegmentIndex {
    /**
     * Each secondary constructor fixes kind to match the object it stores, for example 8 for a
     * queue item, 13 for a request client, 15 for an image loader and 25 for a collector block;
     * only get() branches on it, so for every other method target alone decides behaviour.
     */
    val kind: Int

    /**
     * Every method casts target to the one type it needs, so calling a method whose type does not
     * match the stored object throws ClassCastException; null target fails the same way for all
     * non-null casts.
     */
    var target: Any? = null

    /**
     * With this constructor the caller chooses both kind and target, so keeping them consistent is
     * the caller's job.
     */
    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    override public fun getNextSegmentAvailableTimeUs(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        // The same fixed value, one above Long.MIN_VALUE, comes back for any period duration and
        // time.
        return -9223372036854775807L
    }

    override public fun getSegmentUrl(segmentNum: Long): UriRange {
        // Any segment number yields the one UriRange held in target; with first segment 0, a count
        // of 1 and a duration equal to the period duration, the index describes a single segment
        // covering the whole period.
        return target as UriRange
    }

    /**
     * The result is set before listeners run; if setResult throws IllegalStateException the error
     * is only logged and every listener is still told, with the same status code passed to both.
     */
    override public fun onRequestCompleted(query: String?, requestId: Long, status: Int, data: RequestData?, duration: Long, repeatCount: Long) {
        val request = target as RequestClient
        try {
            request.setResult(RequestResult(Status(status, null, null, null)))
        } catch (ise: IllegalStateException) {
            val logger = RemoteClientBase.logger
            Log.e(logger.tag, logger.format("Result already set when calling onRequestCompleted", *arrayOfNulls<Any>(0)), ise)
        }

        // Iterating a CopyOnWriteArrayList walks a snapshot, so a listener that adds or removes
        // listeners during its callback does not disturb this loop.
        val listeners = request.client.listeners as CopyOnWriteArrayList<QueueListener>
        for (listener in listeners) {
            listener.onRequestFinished(query, requestId, status, duration, repeatCount)
        }
    }

    override public fun getState(): Int {
        return 1
    }

    /**
     * Kind 0 hands back target as it is; any other kind expects target to be another MultiAdapter
     * whose own target is a Context and returns that context's package name, throwing
     * NullPointerException if the name is null.
     */
    override public fun get(): Any? {
        return when (kind) {
            0 -> target
            else -> ((target as MultiAdapter).target as Context).packageName
                ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
    }

    override public fun isExplicit(): Boolean {
        return true
    }

    override public fun onItemHoverEnter(menu: MenuModel?, item: MenuEntry?) {
        val holder = target as CascadingPopup
        val mainThreadHandler = holder.hoverHandler
        // A null token removes every pending callback and message, so only the hover task posted
        // by the latest enter can still run.
        mainThreadHandler.removeCallbacksAndMessages(null)
        var newMenuPresenterIndex = -1
        val size = holder.showingMenus.size
        // The presenter to open is the one just after the hovered menu. Example: with three
        // showing menus and the hovered one at index 1, the index becomes 2 and showingMenus[2] is
        // used; hovered at index 2 gives 3, which equals the size, so the presenter is null.
        for (i in 0 until size) {
            if (menu === (holder.showingMenus[i] as ShownMenu).menu) {
                newMenuPresenterIndex = i + 1
                break
            }
        }
        // A menu that is not among the showing menus gets no task, though pending callbacks were
        // already cleared above.
        if (newMenuPresenterIndex == -1) {
            return
        }
        val newMenuPresenter =
            if (newMenuPresenterIndex < holder.showingMenus.size) holder.showingMenus[newMenuPresenterIndex] as ShownMenu else null
        val runnable = HoverTask(
            this, newMenuPresenter, item, menu
        )

        // Uptime-based deadline 200 ms from now; posting with menu as the token lets onItemHoverExit
        // cancel it by that menu.
        val timeoutMillis = SystemClock.uptimeMillis() + 200
        mainThreadHandler.postAtTime(runnable, menu, timeoutMillis)
    }

    /**
     * Every time maps to segment 0, matching the single-segment index above.
     */
    override public fun getSegmentNum(timeUs: Long, periodDurationUs: Long): Long {
        return 0
    }

    override public fun onMenuModeChange(menu: MenuModel?) {
        // The event goes to the view's builder callback when one is set; with none it is dropped.
        val actionMenuView = target as ActionMenuView
        val callback = actionMenuView.mMenuBuilderCallback
        callback?.onMenuModeChange(menu)
    }

    override public fun getFirstSegmentNum(): Long {
        return 0
    }

    /**
     * The first argument is ignored; the duration is the second argument unchanged.
     */
    override public fun getDurationUs(l1: Long, l2: Long): Long {
        return l2
    }

    override public fun onSuccess(p1: Any?) {
        val bundle = p1 as Bundle
        // The result is cast to Bundle, so a non-Bundle result throws; it is passed on together
        // with a fixed key string.
        V.h(
            "com.google.android.gms.cast.MAP_CAST_STATUS_CODES_TO_CAST_REASON_CODES",
            bundle
        )
    }

    override public fun onError(error: ProcessingError?) {
        // The error is wrapped with the sink host and run on the host's executor, so handling
        // happens there and not on the reporting thread.
        val sinkHost = target as VideoSinkHost
        val state = a_2(8, sinkHost, error)

        val executorService = sinkHost.executor
        executorService.execute(state)
    }

    /**
     * tm is read as a 16-entry matrix: the start point is entries 12 and 13 divided by entry 15,
     * for example translation (10, 20) with entry 15 equal to 1 gives bounds [10, 10, 20, 20]. The
     * tracker then shares this same bounds array and inspects the other three corners (d1, 0),
     * (d1, d2) and (0, d2) of the editable.
     */
    override public fun setEditableSizeAndTransform(d1: Double, d2: Double, tm: DoubleArray) {
        val plugin = target as i

        // Bounds of the transformed editable: minX, maxX, minY, maxY.
        val bounds = DoubleArray(4)
        val isAffine = tm[3] == 0.0 && tm[7] == 0.0 && tm[15] == 1.0
        val scale = tm[15]
        bounds[0] = tm[12] / scale
        bounds[1] = bounds[0]
        bounds[2] = tm[13] / scale
        bounds[3] = bounds[2]
        val tracker = BoundsTracker()
        tracker.affine = isAffine
        tracker.matrix = tm
        tracker.bounds = bounds
        tracker.inspect(d1, 0.0)
        tracker.inspect(d1, d2)
        tracker.inspect(0.0, d2)

        // Bounds are scaled to pixels and rounded outward, floor for left and top, ceil for right
        // and bottom. Example: minX 10.3 at density 2 gives 20.6, floored to 20; maxX 50.1 gives
        // 100.2, ceiled to 101.
        val density = plugin.a.context.resources.displayMetrics.density.toDouble()
        plugin.m = Rect(
            Math.floor(bounds[0] * density).toInt(), Math.floor(bounds[2] * density).toInt(),
            Math.ceil(bounds[1] * density).toInt(), Math.ceil(bounds[3] * density).toInt()
        )
    }

    /**
     * Every segment starts at time 0, consistent with the single segment reported here.
     */
    override public fun getTimeUs(segmentNum: Long): Long {
        return 0
    }

    override public fun onOutputFrameRateChanged(frameRate: Float) {
        val sinkHost = target as VideoSinkHost
        // Like the other sink callbacks, the new rate is handed to the host's executor and not
        // applied on this thread.
        val state = RateTask(this, frameRate, 0)
        val executorService = sinkHost.executor
        executorService.execute(state)
    }

    /**
     * One segment is always reported as available, whatever the period duration and current time.
     */
    override fun getAvailableSegmentCount(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return 1
    }

    override fun getSegmentCount(duration: Long): Long {
        return 1
    }

    override fun queueBuffer(p0: Int, p1: Int, p2: Long, p3: Int) {
        val codec = target as MediaCodec
        // Per MediaCodec.queueInputBuffer, p0 is the buffer index, p1 the size, p2 the
        // presentation time in microseconds and p3 the flags; the offset is always 0.
        codec.queueInputBuffer(p0, 0, p1, p2, p3)
    }

    override fun resetPlayer() {
        (target as VideoSinkHost).reset()
    }

    override fun onOutputFrameAvailableForRendering(offset: Long, isRedrawnFrame: Boolean) {
        val sinkHost = target as VideoSinkHost
        // A zero offset is recorded separately before lastTimestamp is overwritten, so the fact
        // that zero was seen survives later frames.
        if (offset == 0L) {
            sinkHost.zeroTimestampSeen = true
        }
        // lastTimestamp is written on the calling thread before FrameTask is queued, so it
        // reflects this frame even before the task runs.
        sinkHost.lastTimestamp = offset
        val task = FrameTask(this, offset, isRedrawnFrame, 0)

        sinkHost.executor.execute(
            task
        )
    }

    override fun onEnded() {
        val sinkHost = target as VideoSinkHost
        val executorService = sinkHost.executor
        // End of stream is handled on the host's executor through an IndexedTask that carries this
        // adapter.
        executorService.execute(IndexedTask(21, this))
    }

    override fun start() {
        // Do nothing.
    }

    override fun onMenuItemSelected(menu: MenuModel?, menuItem: MenuItem?): Boolean {
        val actionMenuView = target as ActionMenuView
        // With no click listener set, the selection is not handled and false is returned.
        val listener = actionMenuView.mOnMenuItemClickListener

        if (listener != null) {
            val menuHostHelper = ((listener as MultiAdapter).target as Toolbar).mMenuHostHelper
            val iterator = menuHostHelper.providers.iterator()
            // Any registered menu provider ends in a NullPointerException.
            if (iterator.hasNext()) {
                iterator.next() as MenuProviderEntry
                throw NullPointerException()
            }
        }
        return false
    }

    override fun getError(): DrmSessionError {
        // Whatever DrmSessionError target holds is reported; acquire, release, getCryptoConfig and
        // requiresSecureDecoder do nothing or return fixed values.
        return target as DrmSessionError
    }

    override fun getSchemeUuid(): UUID = MediaConstants.UUID_NIL

    override fun flush() {
        // Do nothing.
    }

    override fun shutdown() {
        // Do nothing.
    }

    override public fun setClient(p0: Int, p1: InputConfiguration) {
        val plugin = target as i
        // Order matters: plugin.d() runs first, and the plugin.h.e call reaches the object in
        // place before this call, since plugin.h is replaced right after it.
        plugin.d()
        plugin.f = p1
        plugin.e_2 = InputTarget(2, p0, 4)
        plugin.h.e(
            plugin,
        )

        // With no autofill in the configuration, f_2 is built with a null editing state.
        val autofill = p1.autofill
        plugin.h = f_2(
            if (autofill != null) autofill.editState as EditingState else null,
            plugin.a
        )
        // plugin.i is set after plugin.e(p1), and the plugin.h.a call at the end reaches the new
        // f_2, not the old one.
        plugin.e(p1)
        // Setting the restart flag makes the next setEditingState call restart input.
        plugin.i = true
        if (plugin.e_2.type == 3) plugin.p = false
        // This clears the same field setEditableSizeAndTransform fills with a pixel Rect, so no
        // rect survives a client change.
        plugin.m = null
        plugin.h.a(plugin)
    }

    /**
     * The comparison runs only when plugin.i is false and the previous state had a non-empty
     * composing region. Example: previous "hello world" composing 6..11 ("world"), new state
     * "world!" composing 0..5: same length 5 and equal characters, so plugin.i stays false; new
     * region 0..4 has length 4, so plugin.i becomes true.
     */
    override public fun setEditingState(state: EditingState) {
        val plugin = target as i
        val view = plugin.a
        // Restart input when the framework changed the text of the composing region.
        if (!plugin.i) {
            val previous = plugin.o
            if (previous != null) {
                val start = previous.composingStart
                // A negative start or an end not above start leaves plugin.i unchanged.
                if (start >= 0) {
                    val end = previous.composingEnd
                    if (end > start) {
                        val length = end - start
                        val newStart = state.composingStart
                        var changed = true
                        if (length == state.composingEnd - newStart) {
                            changed = false
                            for (index in 0 until length) {
                                if (previous.text[index + start] != state.text[index + newStart]) {
                                    changed = true
                                    break
                                }
                            }
                        }
                        plugin.i = changed
                    }
                }
            }
        }
        // plugin.o is replaced on every call, so the next comparison is against this state.
        plugin.o = state
        plugin.h.f(state)
        // Clearing the flag after restartInput makes one trigger restart input only once.
        if (plugin.i) {
            plugin.b.restartInput(view)
            plugin.i = false
        }
    }

    override public fun onOutputSizeChanged(p0: Int, p1: Int) {
        val sinkHost = target as VideoSinkHost
        val state = SizeTask(this, p0, p1, 0)
        val executorService = sinkHost.executor
        executorService.execute(state)
    }

    override fun onReset() {
        // Do nothing.
    }

    override fun onComplete(task: PendingResult?) {
        // The completed task is forwarded to the session controller under the fixed label
        // joinApplication.
        val castManager = (target as SessionHolder).manager as SessionController
        castManager.onTaskResult("joinApplication", task)
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getInstance(value: String?): Any? {
        // The lookup is delegated with a null second argument; the checked exceptions are declared
        // so Java callers must handle them.
        return (target as CipherFactory).getInstance(value, null)
    }

    override fun setParameters(p0: Bundle?) {
        val codec = target as MediaCodec
        // The Bundle is passed straight to MediaCodec.setParameters.
        codec.setParameters(p0)
    }

    override suspend fun collect(current: ValueCollector) {
        // The collector is wrapped with the caller's coroutine context, and the block stored by
        // the suspend-lambda constructor runs with that wrapper as receiver.
        val checkedCollector = CheckedCollector(current, coroutineContext)
        try {
            (target as suspend ValueCollector.() -> Unit).invoke(checkedCollector)
        } finally {
            // Running in finally, releaseIntercepted is reached whether the block completes,
            // throws or is cancelled.
            checkedCollector.releaseIntercepted()
        }
    }

    override public fun onItemHoverExit(menu: MenuModel?, item: MenuEntry?) {
        (target as CascadingPopup).hoverHandler.removeCallbacksAndMessages(menu)
    }

    override fun getFirstAvailableSegmentNum(periodDurationUs: Long, nowUnixTimeUs: Long): Long {
        return 0
    }

    override fun onRequestReplaced(itemId: String?, queueId: Long, duration: Long, repeatCount: Long) {
        val request = target as RequestClient
        try {
            // Unlike onRequestCompleted, the status code is always 2103 and the result is built
            // with the request itself; listeners get the same code.
            val status = Status(2103, null, null, null)
            request.setResult(RequestResult(request, status))
        } catch (ise: IllegalStateException) {
            val logger = RemoteClientBase.logger
            Log.e(logger.tag, logger.format("Result already set when calling onRequestReplaced", *arrayOfNulls<Any>(0)), ise)
        }

        val listeners = request.client.listeners as CopyOnWriteArrayList<QueueListener>
        for (listener in listeners) {
            listener.onRequestFinished(itemId, queueId, 2103, duration, repeatCount)
        }
    }

    override fun putString(key: String?, value: String?) {
        // Only keys listed in METADATA_KEYS_TYPE with a type other than 1 are rejected; unlisted
        // keys are accepted. The value is stored as a CharSequence in the Bundle held in target.
        if (MediaMetadataCompat.METADATA_KEYS_TYPE.containsKey(key) && (MediaMetadataCompat.METADATA_KEYS_TYPE[key] as Int) != 1) {
            throw IllegalArgumentException("The $key key cannot be used to put a String")
        }
        (this.target as Bundle).putCharSequence(key, value)
    }

    override fun requiresSecureDecoder(mimeType: String?): Boolean {
        return false
    }

    override fun queueSecureBuffer(p0: Int, p1: CryptoInfoHolder, p2: Long, p3: Int) {
        val codec = target as MediaCodec

        // The framework crypto info is taken from the holder, and as with queueBuffer the offset
        // is always 0.
        val cryptoInfo = p1.frameworkInfo

        codec.queueSecureInputBuffer(p0, 0, cryptoInfo, p2, p3)
    }

    override fun getCryptoConfig(): CryptoSettings? {
        return null
    }

    override fun onAudioSinkError(e: Exception) {
        // The error is logged first; it is posted to the dispatcher's handler only when one
        // exists, otherwise logging is all that happens.
        Logger.logError("MediaCodecAudioRenderer", "Audio sink error", e)
        val dispatcher = (this.target as AudioRenderer).eventDispatcher
        val handler = dispatcher.handler
        if (handler != null) {
            handler.post(ErrorTask(dispatcher, e, 5))
        }
    }

    override fun onPrepared() {
        val period = target as HlsPeriod

        // Only the call that brings pendingPrepareCount to zero or below goes on. Example: with
        // three wrappers and a count of 3, the first two calls leave 2 and 1 and return, and the
        // third builds the groups.
        if (--period.pendingPrepareCount > 0) {
            return
        }
        // The first pass only sums lengths to size the array; the second copies groups in wrapper
        // order. Example: wrappers with 2 and 3 groups give an array of 5, slots 0-1 from the
        // first and 2-4 from the second.
        var totalSize = 0
        val adapters = period.wrappers
        for (adapter in adapters) {
            adapter.assertPrepared()
            totalSize += adapter.trackGroups.length
        }
        // Create a new track group array with the total length.
        val trackGroups: Array<TrackGroupInfo?> = arrayOfNulls(totalSize)
        var trackGroupIndex = 0
        for (adapter in period.wrappers) {
            adapter.assertPrepared()
            val groups = adapter.trackGroups.length
            for (i in 0 until groups) {
                adapter.assertPrepared()
                trackGroups[trackGroupIndex++] = adapter.trackGroups.get(i)
            }
        }
        // The cast to non-null elements holds when each wrapper reports the same length in both
        // passes, since the second pass then fills all totalSize slots; the period callback is
        // told only after trackGroups is set.
        period.trackGroups = TrackGroupList(trackGroups as Array<out TrackGroupInfo>)
        (period.callback as PeriodCallback).onPrepared(period)
    }

    override fun onContinueLoadingRequested(loader: Loader?) {
        val period = target as HlsPeriod
        (period.callback as LoaderCallback).onContinueLoadingRequested(period)
    }

    override fun onBitmapLoaded(bitmap: Bitmap?) {
        (target as ImageLoader).dispatch(3, bitmap)
    }

    /**
     * Checks run in order and the first failure throws IllegalArgumentException. A NaN startTime
     * passes while -1.0 fails; playbackDuration rejects only NaN, so negative or infinite values
     * pass; preloadTime rejects both NaN and negatives.
     */
    fun validateMedia(): QueueItem {
        val media = target as QueueItem
        if (media.media == null) {
            throw IllegalArgumentException("media cannot be null.")
        }
        if (!media.startTime.isNaN() && media.startTime < 0.0) {
            throw IllegalArgumentException("startTime cannot be negative or NaN.")
        }
        if (media.playbackDuration.isNaN()) {
            throw IllegalArgumentException("playbackDuration cannot be NaN.")
        }
        if (media.preloadTime.isNaN() || media.preloadTime < 0.0) {
            throw IllegalArgumentException("preloadTime cannot be negative or Nan.")
        }
        return media
    }

    override fun release(eventDispatcher: DrmEventDispatcher?) {
        // Do nothing.
    }

    override fun acquire(eventDispatcher: DrmEventDispatcher?) {
        // Do nothing.
    }

    /**
     * The same kind 8 is used by the JSON constructor, so validateMedia works on a queue item from
     * either source.
     */
    constructor(info: MediaInfo?) {
        kind = 8
        val item = QueueItem(info, 0, true, Double.NaN, Double.POSITIVE_INFINITY, 0.0, null, null)
        if (info == null) {
            throw IllegalArgumentException("media cannot be null.")
        }
        target = item
    }

    constructor(client: RequestClient?) {
        kind = 13
        // A null client throws NullPointerException here, so target is never null for kind 13.
        Objects.requireNonNull(client)
        target = client
    }

    constructor(loader: ImageLoader?) {
        kind = 15
        Objects.requireNonNull(loader)
        target = loader
    }

    @Throws(JSONException::class)
    constructor(json: JSONObject) {
        kind = 8
        // QueueItem reads the fields from the JSON and may throw JSONException, which this
        // constructor passes on.
        target = QueueItem(json)
    }

    constructor(block: suspend ValueCollector.() -> Unit) {
        kind = 25
        // The block is run later by collect, with a checked collector as receiver.
        target = block
    }

    constructor(uuid: UUID, version: Int, data: ByteArray?, keyIds: Array<UUID>?) {
        kind = 2
        // Kind 2 stores only the uuid as target.
        target = uuid
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 7 leaves target null, kind 21 stores fixed selection settings, and any other kind
        // gets a new empty Bundle, which putString can then fill.
        when (kind) {
            7 -> {}
            21 -> target = SelectionSettings(5, 1.0f, false, 0)
            else -> target = Bundle()
        }
    }

    constructor(compat: MediaMetadataCompat) {
        kind = 4
        // Copying the bundle means later putString calls write to the copy and not to the compat
        // object's bundle.
        val bundle = Bundle(compat.mBundle)
        target = bundle
        q_2.ensureClassLoader(bundle)
    }

    companion object {
        // Names the transports of a network that has internet capability.
        @JvmStatic
        fun getConnectionTypes(capabilities: NetworkCapabilities?): ArrayList<String> {
            val list = ArrayList<String>()
            // A null argument or a network without the internet capability yields just "none".
            if (capabilities != null && capabilities.hasCapability(12)) {
                // Labels follow this fixed order, so wifi plus vpn gives ["wifi", "vpn"]; wifi is
                // added once even when both Wi-Fi transports are present.
                if (capabilities.hasTransport(1) || capabilities.hasTransport(5)) {
                    list.add("wifi")
                }
                if (capabilities.hasTransport(3)) {
                    list.add("ethernet")
                }
                if (capabilities.hasTransport(4)) {
                    list.add("vpn")
                }
                if (capabilities.hasTransport(0)) {
                    list.add("mobile")
                }
                if (capabilities.hasTransport(2)) {
                    list.add("bluetooth")
                }
                // The satellite transport is checked only on SDK 35 and later.
                if (Build.VERSION.SDK_INT >= 35 && capabilities.hasTransport(10)) {
                    list.add("satellite")
                }
                // Inside this branch the capability check is already true, so a network with no
                // listed transport gets "other", and the result is never empty.
                if (list.isEmpty() && capabilities.hasCapability(12)) {
                    list.add("other")
                }
                if (list.isEmpty()) {
                    list.add("none")
                }
                return list
            }
            list.add("none")
            return list
        }

        // True for '0'..'9', '#' and '*'.
        @JvmStatic
        fun isPhoneKeyChar(code: Int): Boolean {
            return 48 <= code && code <= 57 || code == 35 || code == 42
        }

        @JvmStatic
        fun ofId(id: Int): MultiAdapter {
            // Kind 20; the ValueTable entry for the id is wrapped by Providers.wrap and stored as
            // target.
            return MultiAdapter(20, Providers.wrap(ValueTable.forId(id)))
        }
    }
}
