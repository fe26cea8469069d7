/*
 * Routes platform-channel calls to one of six handlers, picked by the caseIndex given at
 * construction, so each router instance serves a single channel. Each handler checks which call it
 * got, validates the arguments, and either answers the result at once or passes it on. It can
 * store the result in a pending field on the activity, or hand it to a background task: the video
 * transformer, a reading thread or a Firebase task. Handlers share state through the activity's
 * pending fields, the CallState and KeepAliveService statics, and the transform object's s field.
 * Where a result is stored, it is stored before the picker, permission request or transformer is
 * started.
 */
package app.media

import C4.o_2
import C4.p
import app.bridge.ChannelResult
import com.google.common.base.Preconditions
import com.google.common.collect.ImmutableList
import W.A_2
import W.B_2
import W.C_2
import W.D_2
import W.F_2
import W.L_2
import W.V
import W.x_2
import W.y
import W.z_2
import Z.O_2
import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.support.v4.media.session.q_2
import android.util.Log
import androidx.core.content.FileProvider
import app.call.CallState
import app.compat.PermissionChecks
import app.keepalive.KeepAliveControl
import app.pending.PendingCall
import app.runnables.MultiTaskRunner
import com.google.firebase.messaging.FirebaseMessaging
import d0.d0_2
import d0.f0_2
import ir.pushcut.pushcut_client.KeepAliveService
import ir.pushcut.pushcut_client.MainActivity
import java.io.File
import java.util.Collections
import java.util.UUID
import java.util.concurrent.Executors
import o1.a0_2
import o1.s0_2
import o1.t0_2
import u.E_2

// Handles the platform-channel calls of one channel, chosen by caseIndex.
@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
class MethodCallRouter(val activity: MainActivity, val caseIndex: Int) : p {
    /**
     * The caseIndex switch is fixed for this instance's lifetime. Any call a branch does not
     * recognise is answered with notImplemented.
     */
    override fun onMethodCall(call: o_2, result: ChannelResult) {
        when (caseIndex) {
            // Call screen state
            5 -> {
                val ctx: Context = activity
                if (call.a != "configure") {
                    result.notImplemented()
                    return
                }
                // Missing or non-map arguments become an empty map, so every field below falls
                // back to its default: empty strings and false flags.
                val m = call.b as? Map<String, Any?> ?: emptyMap()
                CallState.roomId = m["roomId"] as? String ?: ""
                CallState.title = m["title"] as? String ?: ""
                // Each flag is true only for a Boolean true; any other value, including the string
                // "true", counts as false.
                CallState.micAvailable = (m["micAvailable"] == true)
                CallState.micMuted = (m["micMuted"] == true)
                CallState.audioMuted = (m["audioMuted"] == true)
                // The notification id comes from a string hash, e.g. room "r1" gives
                // ("incoming_call" + "r1").hashCode(). The cancel runs only when a room is set and
                // the mic is available.
                if (CallState.roomId.isNotBlank() && CallState.micAvailable) {
                    val nm = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    nm.cancel(("incoming_call" + CallState.roomId).hashCode())
                }
                // The keep-alive notification is rebuilt from the new call state only when both
                // the service instance and its state exist. Posting with the fixed id 7401
                // replaces any notification already shown under that id.
                val svc = KeepAliveService.instance
                val s = KeepAliveService.state
                if (svc != null && s != null) {
                    ctx.getSystemService(android.app.NotificationManager::class.java)
                        .notify(7401, svc.buildNotification(s.first, s.second))
                }
                // Once the call is configure, it always succeeds with null, whether or not
                // anything was cancelled or reposted.
                result.success(null)
            }
            // Video clip transform
            0 -> {
                // Only transform is handled, and only while the activity holds a videoTransform;
                // any other case reaches notImplemented at the end of this branch.
                val transform = activity.videoTransform
                if (transform != null && call.a == "transform") {
                    val path = call.a<String>("path")
                    // A missing bound defaults to 0. With a start of 0 or more, a missing endMs
                    // always fails the range check below.
                    val startMs = call.a<Number>("startMs")?.toLong() ?: 0L
                    val endMs = call.a<Number>("endMs")?.toLong() ?: 0L
                    val compress = call.a<Any>("compress") == true
                    // The height defaults to 720 and is only used when compress is true.
                    val height = call.a<Number>("outputHeight")?.toInt() ?: 720
                    // The end must be strictly after the start: start 1000 with end 1000 is
                    // rejected.
                    if (path.isNullOrBlank() || endMs <= startMs) {
                        result.error("video_args", "Video path or clip range is invalid", null)
                        return
                    }
                    // transform.s is set to the new transformer further down and cleared only on a
                    // failed start. While it is non-null, a second request is refused rather than
                    // queued.
                    if (transform.s != null) {
                        result.error("video_busy", "Another video is being prepared", null)
                        return
                    }
                    // Malformed stroke data throws IllegalArgumentException. It is reported as
                    // video_drawing before any output file or transformer exists.
                    val drawing = try {
                        q_2.readDrawing(call.a<List<Map<String, Any?>>>("drawing") ?: emptyList())
                    } catch (error: IllegalArgumentException) {
                        result.error("video_drawing", error.message, null)
                        return
                    }
                    val me = transform.q as MainActivity
                    // A random UUID names each output file, so repeated requests write to separate
                    // files in the cache directory.
                    val out = File(me.cacheDir, "pushcut-${java.util.UUID.randomUUID()}.mp4")
                    val cb = x_2()
                    // Both bounds go through O_2.T and are then checked. The start must be 0 or
                    // more; the end may be Long.MIN_VALUE or 0 or more. A failing check throws
                    // IllegalArgumentException out of this method, and no result is sent.
                    val startUs = O_2.T(startMs)
                    Preconditions.checkArgument(startUs >= 0L)
                    cb.a = startUs
                    val endUs = O_2.T(endMs)
                    Preconditions.checkArgument(endUs == Long.MIN_VALUE || endUs >= 0L)
                    cb.b = endUs
                    val clip = y(cb)
                    // A path with a non-blank scheme is used as a URI. A plain path such as
                    // /data/x.mp4 parses with no scheme, so it is wrapped with Uri.fromFile
                    // instead.
                    val src = android.net.Uri.parse(path)
                    val media = C_2(
                        if (src?.scheme?.isNotBlank() == true) src else android.net.Uri.fromFile(File(path)), null, null,
                        Collections.emptyList(), ImmutableList.of(), -9223372036854775807L,
                    )
                    val item = F_2("", z_2(clip.a()), media, B_2(A_2()), W.I_2.C, D_2.a)
                    // The f0_2 effect with the requested height is added only when compressing.
                    // The StrokeRenderer overlay is added only when strokes were drawn. With
                    // neither, the effect list stays empty.
                    val fx = ArrayList<Any>()
                    if (compress) fx.add(f0_2(-1, height))
                    if (drawing.isNotEmpty()) fx.add(d0_2(ImmutableList.of(StrokeRenderer(drawing))))
                    val effects = o1.F_2(emptyList(), fx)
                    val edit = o1.z_2()
                    edit.a = item
                    edit.d = if (media == null) -9223372036854775807L else O_2.T(media.e)
                    edit.e = -Integer.MAX_VALUE
                    edit.g = V.p
                    edit.h = ImmutableList.of()
                    edit.f = effects
                    val composition = o1.A_2(edit)
                    val active = s0_2(me)
                    // PendingRequest carries the transform, output file and result, and is
                    // registered on active.i before the transformer is built. On success this
                    // method does not answer the result itself.
                    val pending = PendingRequest(transform, out, result)
                    active.i.a(pending)
                    // MIME types are set on active only when compressing. Each is first checked to
                    // be a video or an audio type respectively.
                    if (compress) {
                        val videoMime = L_2.n("video/avc")
                        Preconditions.checkArgument(L_2.m(videoMime), "Not a video MIME type: %s", videoMime)
                        active.c = videoMime
                        val audioMime = L_2.n("audio/mp4a-latm")
                        Preconditions.checkArgument(L_2.i(audioMime), "Not an audio MIME type: %s", audioMime)
                        active.b = audioMime
                    }
                    // An existing active.d is copied into a builder; otherwise a fresh builder
                    // starts with a set to -1. The chosen MIME types are applied, and the rebuilt
                    // value replaces active.d.
                    val request = active.d
                    val builder: X0.f_2
                    if (request == null) {
                        builder = X0.f_2(0)
                        builder.a = -1
                    } else {
                        builder = request.a()
                    }
                    active.b?.let { builder.i(it) }
                    active.c?.let { builder.j(it) }
                    active.d = builder.b()
                    // Each chosen MIME type must appear in the list returned for its kind.
                    // Otherwise checkState throws IllegalStateException before the transformer is
                    // created.
                    active.d.b?.let { mime -> Preconditions.checkState((active.m.q as a0_2).a(L_2.h(mime)).contains(mime), "Unsupported sample MIME type %s", mime) }
                    active.d.c?.let { mime -> Preconditions.checkState((active.m.q as a0_2).a(L_2.h(mime)).contains(mime), "Unsupported sample MIME type %s", mime) }
                    val transformer = t0_2(
                        active.a, active.d, active.e, active.f, active.g, active.h, active.i, active.j,
                        active.k, active.l, active.m, active.n, active.o, active.p, active.q,
                    )
                    // s is set before starting so the busy check catches overlapping calls. If
                    // starting throws, s is cleared and the output file deleted so a later request
                    // can run, and the error is reported as video_transform.
                    transform.s = transformer
                    try {
                        transformer.d(composition, out.absolutePath)
                    } catch (error: Exception) {
                        transform.s = null
                        out.delete()
                        result.error("video_transform", error.message, null)
                    }
                    return
                }
                result.notImplemented()
            }
            // Reading an inserted content URI
            3 -> {
                if (call.a != "read") {
                    result.notImplemented()
                    return
                }
                // A missing or blank uri is rejected at once. Otherwise MultiTaskRunner gets the
                // URI, the activity and the result on a new thread, and this method returns
                // without answering.
                val uriString = call.a<String>("uri")
                if (uriString.isNullOrBlank()) {
                    result.error("uri", "missing inserted content URI", null)
                    return
                }
                Thread(MultiTaskRunner(uriString, activity, result as B4.k_2, 6)).start()
            }
            // Opening and saving media
            4 -> {
                when (call.a) {
                    "saveAs" -> {
                        val bytes = call.a<ByteArray>("bytes")
                        if (bytes == null) {
                            result.error("args", "nothing to save", null)
                            return
                        }
                        // An earlier save that is still open is answered false before being
                        // replaced, so that caller still gets a reply.
                        activity.pendingSaveAs?.let { (it.result as B4.k_2).success(false) }
                        // The bytes and result are stored before the picker starts, because the
                        // picker's outcome arrives after this method has returned.
                        activity.pendingSaveAs = PendingCall(27, bytes, result as B4.k_2)
                        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
                            addCategory(Intent.CATEGORY_OPENABLE)
                            // Without a mime or name argument, the document defaults to
                            // application/octet-stream and the title pushcut.
                            type = call.a<String>("mime") ?: "application/octet-stream"
                            putExtra(Intent.EXTRA_TITLE, call.a<String>("name") ?: "pushcut")
                        }
                        // If the picker cannot be launched, the stored save is cleared so the next
                        // saveAs does not answer this result a second time.
                        try {
                            activity.startActivityForResult(intent, 7302)
                        } catch (e: Exception) {
                            activity.pendingSaveAs = null
                            result.error("picker", e.message, null)
                        }
                    }
                    "openMedia" -> try {
                        // Canonicalising resolves .. segments and symlinks before the check. The
                        // file must then sit directly in the pushcut-open-media cache folder and
                        // be a regular file, so e.g. pushcut-open-media/a/b.mp4 is rejected. Any
                        // failure, including require, becomes the single open_media error.
                        val file = File(call.a<String>("path").orEmpty()).canonicalFile
                        val root = File(activity.cacheDir, "pushcut-open-media").canonicalFile
                        require(file.parentFile == root && file.isFile)
                        // The content URI comes from FileProvider under the packageName +
                        // ".provider" authority. FLAG_GRANT_READ_URI_PERMISSION lets the chosen
                        // viewer read it.
                        val uri = FileProvider.d(activity, activity.packageName + ".provider", file)
                        val open = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        activity.startActivity(Intent.createChooser(open, "بازکردن با…"))
                        result.success(null)
                    } catch (_: Exception) {
                        result.error("open_media", "بازکردن ویدیو ممکن نشد", null)
                    }
                    else -> result.notImplemented()
                }
            }
            // Bluetooth permission
            1 -> {
                if (call.a != "requestBluetoothPermission") {
                    result.notImplemented()
                    return
                }
                // The answer is false without a prompt when the OS is below S or the permission is
                // already held. It is also false while another request is outstanding. Only
                // otherwise is the result stored and the request launched with code 7303.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || PermissionChecks.check(activity, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                    result.success(false)
                } else if (activity.pendingBluetoothPermission != null) {
                    result.success(false)
                } else {
                    activity.pendingBluetoothPermission = result as B4.k_2
                    z2.e.I(activity, arrayOf(Manifest.permission.BLUETOOTH_CONNECT), 7303)
                }
            }
            // Notifications, active chat and FCM token
            2 -> {
                when (call.a) {
                    "requestPermission" -> {
                        // Below Tiramisu there is no runtime prompt, so the answer is the current
                        // enabled state. Otherwise any earlier pending result is answered false
                        // and replaced before the request is launched.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || PermissionChecks.check(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                            result.success(E_2(activity).b.areNotificationsEnabled())
                        } else {
                            activity.pendingNotificationPermission?.success(false)
                            activity.pendingNotificationPermission = result as B4.k_2
                            z2.e.I(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 7301)
                        }
                    }
                    "notificationsEnabled" -> result.success(E_2(activity).b.areNotificationsEnabled())
                    "openNotificationSettings" -> {
                        // Android O and later open the app's notification settings; older versions
                        // fall back to the app details screen for the package.
                        val intent =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                    .putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, activity.packageName)
                            } else {
                                Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${activity.packageName}"))
                            }
                        activity.startActivity(intent)
                        result.success(null)
                    }
                    "consumeInitialAction" -> {
                        // The value is read once: it is returned and then cleared, so a second
                        // call gets null.
                        result.success(activity.pendingActionUrl)
                        activity.pendingActionUrl = null
                    }
                    "setActiveChat" -> {
                        // The id is trimmed, and a blank id becomes null: "  42 " becomes "42",
                        // and "   " becomes null.
                        z2.e.d = call.a<String>("chatId")?.trim()?.takeIf { it.isNotEmpty() }
                        result.success(null)
                    }
                    "getToken" -> {
                        // The instance is fetched while holding the class lock. Both listeners run
                        // on L2.j_2.a: the lambda answers with the token, and TokenTaskListener is
                        // attached through task.c.
                        val instance = synchronized(FirebaseMessaging::class.java) {
                            FirebaseMessaging.getInstance(k3.g_2.b())
                        }
                        val source = L2.i()
                        instance.f.execute(F3.p(instance, source, 0))
                        val task = source.a
                        val sink = result as B4.k_2
                        val mainExecutor = L2.j_2.a
                        task.d(mainExecutor) { token -> sink.success(token) }
                        task.c(mainExecutor, TokenTaskListener(sink))
                    }
                    "deleteToken" -> {
                        val instance = synchronized(FirebaseMessaging::class.java) {
                            FirebaseMessaging.getInstance(k3.g_2.b())
                        }
                        val task: L2.r_2
                        // When instance.e() is null, an already-completed task with null is used.
                        // Otherwise the work runs on a single-thread executor that is shut down
                        // straight after submission; the task already submitted still runs to
                        // completion.
                        if (instance.e() == null) {
                            task = z1.a_2.u(null)
                        } else {
                            val source = L2.i()
                            Executors.newSingleThreadExecutor(w2.a_2("Firebase-Messaging-Network-Io"))
                                .apply { execute(F3.p(instance, source, 1)) }.shutdown()
                            task = source.a
                        }
                        task.a(TokenTaskListener(result as B4.k_2))
                    }
                    else -> result.notImplemented()
                }
            }
            // Keep-alive service and battery optimization
            else -> {
                // Every caseIndex other than 0 to 5 lands here.
                val ctx: Context = activity
                when (call.a) {
                    "status" -> {
                        val state = KeepAliveService.state
                        // The recordings value stays -1 and silenced stays false below Q or when
                        // the query throws. For example, on API 28 the map reports recordings -1.
                        var groups = -1
                        var silenced = false
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                val configs = (ctx.getSystemService(Context.AUDIO_SERVICE) as AudioManager).activeRecordingConfigurations
                                groups = configs.size
                                silenced = configs.any { it.isClientSilenced }
                            }
                        } catch (error: Exception) {
                            Log.w("PushcutKeepAlive", "recording configurations unavailable", error)
                        }
                        // A missing KeepAliveService.state reports false for both microphone and
                        // projection.
                        result.success(
                            mapOf(
                                "microphone" to (state?.first == true), "projection" to (state?.second == true),
                                "silenced" to silenced, "recordings" to groups,
                            ),
                        )
                    }
                    "update" -> try {
                        // Only a Boolean true counts for each flag. Any exception from the update
                        // is reported as a keepalive error.
                        KeepAliveControl.update(ctx, call.a<Any>("microphone") == true, call.a<Any>("projection") == true, call.a<Any>("playback") == true)
                        result.success(null)
                    } catch (e: Exception) {
                        result.error("keepalive", e.message, null)
                    }
                    "isBatteryExempt" -> {
                        val pm = ctx.getSystemService(Context.POWER_SERVICE) as PowerManager
                        result.success(pm.isIgnoringBatteryOptimizations(ctx.packageName))
                    }
                    "requestBatteryExemption" -> {
                        // The direct exemption request is tried first, then the general battery
                        // optimisation settings screen. A second failure is ignored, and the call
                        // succeeds with null either way.
                        try {
                            ctx.startActivity(Intent(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:${ctx.packageName}")))
                        } catch (_: Exception) {
                            try {
                                ctx.startActivity(Intent(android.provider.Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
                            } catch (_: Exception) {}
                        }
                        result.success(null)
                    }
                    else -> result.notImplemented()
                }
            }
        }
    }
}
