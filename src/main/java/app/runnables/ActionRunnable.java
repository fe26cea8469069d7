/*
 * Runs one of many small deferred actions, chosen by an integer mode, so one Runnable type can be
 * posted to executors, handlers or threads for unrelated jobs. In each mode, run() casts target
 * and argument to the types that branch expects and does one step. The step may forward a value or
 * error to a result callback, update player or renderer state, read a file into bytes, classify
 * the active network or release a held lock. A mode paired with payloads of other types fails with
 * ClassCastException when run. Modes 23 and 25 start new threads that run instances with modes 24
 * and 26.
 */
package app.runnables;

import W.q0_2;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import app.audio.AudioRouter;
import app.media.GallerySaver;

import audioswitch.AudioDevice;
import audioswitch.AudioSwitch;
import audioswitch.BluetoothDevice;
import audioswitch.EarpieceDevice;
import audioswitch.SpeakerDevice;
import audioswitch.WiredDevice;

import com.cloudwebrtc.webrtc.audio.AudioSwitchManager;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import ir.pushcut.pushcut_client.RoomNotificationActionReceiver;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.ConstantsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Runnable {

    /**
     * Selects the branch in run(). Modes 0 to 28 have explicit cases, and any other value goes to
     * the default audio-output branch.
     */
    public final int mode;
    /**
     * The receiver of the action. Its runtime type depends on mode, and run() only reads it.
     */
    public final Object target;
    public final Object argument;

    /**
     * Fixes mode 3, which stores argument as the player's P field and reports event 1017. The op
     * parameter is accepted but not stored.
     */
    public ActionRunnable(final S_2 target, final W.s_2 argument, final e0.d_2 op) {
        this.mode = 3;
        this.target = target;
        this.argument = argument;
    }

    /**
     * General form: the caller must pair mode with target and argument types that match the branch
     * run() will take.
     */
    public ActionRunnable(final int mode, final Object target, final Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch(this.mode) {
            case 0: {
                // Reaches the sink through A3.e's r field and hands the q0_2 value to its current
                // render listener.
                VideoSinkImpl sink = ((VideoSinkImpl)((A3.e)this.target).r);
                sink.renderListener.a((q0_2)this.argument);
                return;
            }
            case 1: {
                ((U_2)this.target).a((q0_2)this.argument);
                return;
            }
            case 2: {
                final S_2 owner = (S_2)this.target;
                // getClass() throws NullPointerException at once if owner is null, before any of
                // its fields are read.
                owner.getClass();
                final String ignored = Z.O_2.a_3;
                final e0.D_2 player = owner.b.p;
                // The value is stored on the player before the event 25 dispatch is queued, so the
                // field and the event carry the same object.
                player.d0 = (q0_2)this.argument;
                final e0.x_2 event = new e0.x_2((q0_2)this.argument);
                player.m.f(25, event);
                return;
            }
            case 3: {
                final S_2 owner = (S_2)this.target;
                owner.getClass();
                final String ignored = Z.O_2.a_3;
                final e0.D_2 player = owner.b.p;
                player.P = (W.s_2) this.argument;
                final f0.e eventHandler = player.s;
                // The P value set above stays on the player until mode 4 sets it back to null.
                eventHandler.L(eventHandler.K(), 1017, new f0.b_2(29));
                return;
            }
            case 4: {
                final S_2 owner = (S_2)this.target;
                final e0.c_2 counters = (e0.c_2)this.argument;
                owner.getClass();
                // Entering and leaving the counters' monitor makes writes made under that lock by
                // other threads visible here before the counters are passed on to the event.
                synchronized(counters){}
                final e0.y component = owner.b;
                final String ignored = Z.O_2.a_3;
                final e0.D_2 player = component.p;
                final f0.e eventHandler = player.s;
                final f0.a_2 eventTime = eventHandler.I((u0.C_2)eventHandler.d.t);
                eventHandler.L(eventTime, 1020, new e0.q_2(eventTime, counters, 9));
                // P is cleared only after event 1020 has been queued with the counters.
                player.P = null;
                return;
            }
            case 5: {
                final S_2 owner = (S_2)this.target;
                owner.getClass();
                final String ignored = Z.O_2.a_3;
                T1.f_2.q(owner.b.p.G, (e0.b_2)this.argument);
                return;
            }
            case 6: {
                final F3.l_2 handler = (F3.l_2)this.target;
                handler.a((Intent)this.argument);
                return;
            }
            case 7: {
                final L2.i completion = (L2.i)this.argument;
                final F3.t_2 callable = (F3.t_2)this.target;

                // Only an Exception reaches completion.a. An Error thrown by callable.a() leaves run()
                // uncaught.
                try {
                    // The call to completion.b is inside the try, so an Exception thrown by b
                    // itself is also passed to completion.a.
                    completion.b(callable.a());
                } catch (Exception error) {
                    completion.a(error);
                }

                return;
            }
            case 8: {
                ((app.bridge.ChannelResult)this.target).success(this.argument);
                return;
            }
            // Both the selected device and the device list are read from the same switch
            // reference, taken once at run time.
            case 9: {
                // With no switch, nothing is selected and an empty list is passed instead of a device
                // list.
                final AudioSwitch audioSwitch = ((AudioRouter)this.target).getSwitch();
                AudioDevice selected;
                if(audioSwitch != null) {
                    selected = audioSwitch.selectedDevice;
                } else {
                    selected = null;
                }

                Object devices;
                if(audioSwitch != null) {
                    // toList copies the available devices, so the loop works on a snapshot taken
                    // at run time.
                    final List<AudioDevice> available = CollectionsKt.toList(audioSwitch.availableDevices);
                    // The initial capacity is the device count, or 10 when the source is not a
                    // Collection.
                    final ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(available, 10));
                    devices = list;

                    // One map per device, in the switch's order. A device class not
                    // tested below is reported as "automatic".
                    for(AudioDevice device : available) {
                        String id;
                        // The first matching class wins. Example: a selected BluetoothDevice gives
                        // the map {id: "bluetooth", name: device.name, selected: true}.
                        if(device instanceof SpeakerDevice) {
                            id = "speaker";
                        } else if(device instanceof EarpieceDevice) {
                            id = "earpiece";
                        } else if(device instanceof BluetoothDevice) {
                            id = "bluetooth";
                        } else if(device instanceof WiredDevice) {
                            id = "wired";
                        } else {
                            id = "automatic";
                        }

                        // "selected" is true only for a device equal to audioSwitch.selectedDevice.
                        final Pair[] entries = new Pair[]{new Pair("id", id), new Pair("name", device.name), new Pair("selected", device.equals(selected))};
                        list.add(MapsKt.mapOf(entries));
                    }
                } else {
                    devices = CollectionsKt.emptyList();
                }

                ((P4.p)this.argument).b(devices);
                return;
            }
            // Modes 10, 11, 12, 15 and 17 only hand a value or an error to a result object. The
            // thread they run on is whichever thread runs this Runnable.
            case 10: {
                ((B4.k_2)this.target).success((List) this.argument);
                return;
            }
            case 11: {
                ((B4.k_2)this.target).success((byte[])this.argument);
                return;
            }
            case 12: {
                // getMessage() may return null, and it is passed on as it is with the error code
                // "content".
                final String message = ((Exception)this.argument).getMessage();
                ((B4.k_2)this.target).error("content", message, null);
                return;
            }
            case 13: {
                final Set pending = ((GallerySaver)this.target).pendingSinks;
                final B4.k_2 result = (B4.k_2)this.argument;
                // Set.remove returns false when this result was already removed, so success(true)
                // is sent at most once per result even if this branch runs twice.
                if(!pending.remove(result)) {
                    return;
                }

                result.success(true);
                return;
            }
            case 14: {
                final app.channel.RemoteInputChannel channel = RoomNotificationActionReceiver.channel;
                final String roomId = (String)this.target;
                // The channel is a static field read at run time. When it is null, the room action
                // is dropped without any error.
                if(channel != null) {
                    channel.invoke("action", MapsKt.mapOf(new Pair("roomId", roomId), new Pair("action", this.argument)), null);
                }

                return;
            }
            case 15: {
                final String message = ((o1.S_2)this.argument).getMessage();
                ((B4.k_2)this.target).error("video_transform", message, null);
                return;
            }
            case 16: {
                // Reads the whole edited video into memory, sends the bytes to result and then
                // deletes the file.
                try {
                    final File videoFile = (File)this.target;
                    final B4.k_2 result = (B4.k_2)this.argument;
                    // isFile() rules out directories and missing paths. A zero length also leads
                    // to the video_empty error below.
                    if(videoFile.isFile() && videoFile.length() > 0L) {
                        final FileInputStream stream = new FileInputStream(videoFile);
                        byte[] bytes;
                        try {
                            final long length = videoFile.length();
                            // Arrays are indexed by int, so a file longer than Integer.MAX_VALUE
                            // bytes is rejected before any allocation.
                            if(length > Integer.MAX_VALUE) {
                                throw new OutOfMemoryError("File " + videoFile + " is too big (" + length + " bytes) to fit in memory.");
                            }

                            final int size = (int)length;
                            bytes = new byte[size];
                            int remaining = size;
                            int offset = 0;

                            // read may return fewer bytes than asked for, so the loop repeats
                            // until the buffer is full or read returns -1 at end of stream.
                            while(remaining > 0) {
                                final int read = stream.read(bytes, offset, remaining);
                                if(read < 0) {
                                    break;
                                }

                                remaining -= read;
                                offset += read;
                            }

                            // If the file shrank while being read, the array is trimmed to the
                            // bytes read. Example: size 1000 with 600 bytes read gives a 600-byte
                            // array.
                            if(remaining > 0) {
                                bytes = Arrays.copyOf(bytes, offset);
                                Intrinsics.checkNotNullExpressionValue(bytes, "copyOf(...)");
                            } else {
                                // With the buffer full, one more read checks whether the file grew
                                // after length() was taken.
                                final int extraByte = stream.read();
                                if(extraByte != -1) {
                                    final C4.w_2 extra = new C4.w_2(8193);
                                    extra.write(extraByte);
                                    ByteStreamsKt.copyTo(stream, extra, ConstantsKt.DEFAULT_BUFFER_SIZE);
                                    // An int sum that overflows turns negative. Example: a size
                                    // near Integer.MAX_VALUE plus a few extra bytes gives total <
                                    // 0, which is reported as too big.
                                    final int total = extra.size() + size;
                                    if(total < 0) {
                                        throw new OutOfMemoryError("File " + videoFile + " is too big to fit in memory.");
                                    }

                                    final byte[] extraBytes = extra.b();
                                    bytes = Arrays.copyOf(bytes, total);
                                    Intrinsics.checkNotNullExpressionValue(bytes, "copyOf(...)");
                                    // The extra bytes are appended after the first size bytes,
                                    // giving total bytes in file order.
                                    System.arraycopy(extraBytes, 0, bytes, size, extra.size());
                                }
                            }
                        } catch (Throwable thrown) {
                            try {
                                // The same throwable is rethrown, and closeFinally is given the stream
                                // and that throwable on the way out.
                                throw thrown;
                            } finally {
                                CloseableKt.closeFinally(stream, thrown);
                            }
                        }

                        // On this path the stream is closed here. On the failure path,
                        // closeFinally closes it instead.
                        stream.close();
                        result.success(bytes);
                        // The file is deleted only after success has been sent, and delete()'s
                        // boolean result is ignored.
                        videoFile.delete();
                        return;
                    }

                    result.error("video_empty", "Edited video is empty", null);
                    return;
                } catch (Throwable failure) {
                    // A throw here, such as an IOException while reading, leaves run() and is not
                    // reported through result.
                    throw sneakyThrow(failure);
                }
            }
            case 17: {
                ((B4.k_2)((B4.k_2)this.target).b).success(this.argument);
                return;
            }
            case 18: {
                final Context context = (Context)this.target;
                // The AudioManager is stored in the static field before e() is called on the
                // argument.
                X.j_2.a_3 = (AudioManager)context.getSystemService("audio");
                ((Z.h_2)this.argument).e();
                return;
            }
            case 19: {
                final int ignoredState = JobInfoSchedulerService.p_2;
                ((JobInfoSchedulerService)this.target).jobFinished((JobParameters)this.argument, false);
                return;
            }
            case 20: {
                final Z.c_2 state = (Z.c_2)this.target;
                final Object previous = state.f;
                // The argument function maps the old value of f to the new one. The command built
                // next carries the new value.
                state.f = ((e0.u_2)this.argument).apply(previous);
                final Z.b_2 command = new Z.b_2(state, state.f, 1);
                final util.MessageHandler handler = (util.MessageHandler)state.foregroundHandler;
                // Posts only while the handler's looper thread is alive. Otherwise state.f is
                // still updated but no command is posted.
                if(handler.looperHandler.getLooper().getThread().isAlive()) {
                    handler.looperHandler.post(command);
                }

                return;
            }
            case 21: {
                final Z.x_2 monitor = (Z.x_2)this.target;
                Context context = (Context)this.argument;
                monitor.getClass();
                // Registers a K4.g_2 receiver for the connectivity-change broadcast. Mode 22 takes
                // such a receiver as target and reads the monitor from its b field.
                final IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                final K4.g_2 receiver = new K4.g_2(1, monitor);
                context.registerReceiver(receiver, filter);
                return;
            }
            case 22: {
                final K4.g_2 receiver = (K4.g_2)this.target;
                final Z.x_2 monitor = (Z.x_2)receiver.b;
                monitor.getClass();
                final Context context = (Context)this.argument;
                final ConnectivityManager connManager = (ConnectivityManager)context.getSystemService("connectivity");
                // 9 is kept only for the NR subtype on API 29 and above
                int networkType = 9;

                // Labelled blocks: break resolved keeps the code chosen so far, while leaving the
                // unresolved block any other way falls through to code 0.
                resolved: {
                    unresolved: {
                        if(connManager != null) {
                            final NetworkInfo networkInfo;
                            try {
                                networkInfo = connManager.getActiveNetworkInfo();
                            } catch (SecurityException denied) {
                                break unresolved;
                            }

                            // No active network, or one that is not connected, gives code 1.
                            if(networkInfo == null || !networkInfo.isConnected()) {
                                networkType = 1;
                                break resolved;
                            }

                            final int type = networkInfo.getType();
                            // Types 0, 4 and 5 continue to the subtype switch. Type 1 gives 2,
                            // type 6 gives 5, type 9 gives 7 and any other type gives 8.
                            if(type != 0) {
                                if(type == 1) {
                                    networkType = 2;
                                    break resolved;
                                }

                                if(type != 4 && type != 5) {
                                    if(type != 6) {
                                        if(type != 9) {
                                            networkType = 8;
                                            break resolved;
                                        }

                                        networkType = 7;
                                        break resolved;
                                    }

                                    networkType = 5;
                                    break resolved;
                                }
                            }

                            // Subtypes 1 and 2 give 3, the long listed group gives 4, 13 gives 5,
                            // 18 gives 2, and unlisted subtypes such as 16 give 6.
                            switch(networkInfo.getSubtype()) {
                                case 1:
                                case 2:
                                    networkType = 3;
                                    break resolved;
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 14:
                                case 15:
                                case 17:
                                    networkType = 4;
                                    break resolved;
                                case 13:
                                    networkType = 5;
                                    break resolved;
                                case 18:
                                    networkType = 2;
                                    break resolved;
                                case 20:
                                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        break resolved;
                                    }
                                    break;
                                default:
                                    networkType = 6;
                                    break resolved;
                            }
                        }
                    }

                    // Reached when the manager is null, when getActiveNetworkInfo throws
                    // SecurityException, or for subtype 20 below API 29.
                    networkType = 0;
                }

                // On API 31 and above, code 5 is not reported directly. A telephony callback is
                // registered and at once unregistered, and code 5 is reported here only if that
                // throws a RuntimeException.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && networkType == 5) {
                    try {
                        final TelephonyManager telephony = (TelephonyManager)context.getSystemService("phone");
                        telephony.getClass();
                        final Z.v_2 callback = new Z.v_2(monitor);
                        telephony.registerTelephonyCallback(monitor.a, callback);
                        telephony.unregisterTelephonyCallback(callback);
                    } catch (RuntimeException failure) {
                        monitor.c(5);
                    }
                } else {
                    monitor.c(networkType);
                }

                return;
            }
            case 23: {
                // A release is scheduled only when the flag is set at run time. Mode 24 does the
                // release on a new thread, so this call never waits on lockHolder's monitor.
                final T1.f_2 lockHolder = (T1.f_2)((Z.S_2)this.target).f;
                lockHolder.getClass();
                final Object releaseFlag = this.argument;
                if(((AtomicBoolean)releaseFlag).get()) {
                    final String threadName = "ExoPlayer:WakeLockManager";
                    final Thread releaseThread = new Thread(new ActionRunnable(24, lockHolder, releaseFlag), threadName);
                    releaseThread.start();
                }

                return;
            }
            case 24: {
                final T1.f_2 lockHolder = (T1.f_2)this.target;
                // The flag is checked again while holding lockHolder's monitor, so a flag cleared
                // after mode 23 ran stops the release. A null lock in r is skipped.
                synchronized(lockHolder) {
                    if(((AtomicBoolean)this.argument).get()) {
                        final PowerManager.WakeLock wakeLock = (PowerManager.WakeLock)lockHolder.r;
                        if(wakeLock != null) {
                            wakeLock.release();
                        }

                        return;
                    }

                    return;
                }

            }
            case 25: {
                // Same scheduling as mode 23, but for the Wi-Fi lock, which mode 26 releases.
                final T1.f_2 lockHolder = (T1.f_2)((Z.S_2)this.target).f;
                lockHolder.getClass();
                final Object releaseFlag = this.argument;
                if(((AtomicBoolean)releaseFlag).get()) {
                    final String threadName = "ExoPlayer:WifiLockManager";
                    final Thread releaseThread = new Thread(new ActionRunnable(26, lockHolder, releaseFlag), threadName);
                    releaseThread.start();
                }

                return;
            }
            case 26: {
                final T1.f_2 lockHolder = (T1.f_2)this.target;
                // Same rule as mode 24: the flag is re-checked under lockHolder's monitor, and r
                // is cast to a WifiLock.
                synchronized(lockHolder) {
                    if(((AtomicBoolean)this.argument).get()) {
                        final WifiManager.WifiLock wifiLock = (WifiManager.WifiLock)lockHolder.r;
                        if(wifiLock != null) {
                            wifiLock.release();
                        }

                        return;
                    }

                    return;
                }

            }
            case 27: {
                final b4.d_2 queue = (b4.d_2)this.target;
                // Items are added only while D is false. Once D is set, they are dropped without
                // error.
                if(!queue.D) {
                    queue.x.add((b4.c_2)this.argument);
                    // With A negative, the item stays in x and e() is not called.
                    if(queue.A >= 0) {
                        queue.e();
                    }

                    return;
                }

                return;
            }
            case 28: {
                final b4.d_2 queue = (b4.d_2)this.target;
                // The semaphore replaces any earlier one even when A is negative. As in mode 27,
                // e() runs only when A >= 0.
                queue.C = (Semaphore)this.argument;
                if(queue.A >= 0) {
                    queue.e();
                    return;
                }
                return;
            }
            default: {
                // Any mode outside 0 to 28 lands here and passes the argument Class to
                // selectAudioOutput.
                AudioSwitchManager.selectAudioOutput((AudioSwitchManager)this.target, (Class) this.argument);
                return;
            }
        }
    }

    // Rethrows checked exceptions unchanged from run()
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown as it is. The RuntimeException
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
