/*
 * Bundles many unrelated deferred jobs into one Runnable: the numeric taskId picks a branch in
 * run(), and the three untyped slots owner, target and payload are cast to whatever that branch
 * expects. Several branches pass their outcome to another thread by posting a further runnable.
 * Case 4, for example, posts a new MultiTaskRunner with id 5 to the UI thread to deliver a gallery
 * value. The branches read gallery and inserted images, write exported bytes to a content URI,
 * stop audio recording, release an audio track, load an emoji font, hand an event to a named
 * transport backend, and forward renderer and player callbacks.
 */
package app.runnables;

import W.Z_2;
import W.j0_2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Handler;

import app.media.ChatGalleryChannel;
import app.media.GalleryErrorTask;
import app.media.GallerySaver;
import app.media.MediaException;
import app.media.StateUpdater;
import app.pending.PendingCall;

import com.google.common.collect.ImmutableList;

import ir.pushcut.pushcut_client.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

import kotlin.Unit;
import kotlin.io.CloseableKt;

import o1.y0_2;

import org.webrtc.EglRenderer;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;
import org.webrtc.audio.JavaAudioDeviceModule;

/**
 * Runs one of several deferred tasks; {@code taskId} selects the task and
 * the three captured objects are interpreted accordingly.
 */
public final class MultiTaskRunner
        implements Runnable
{
    /**
     * Selects the branch in run(); the values 0 to 16 each have their own case, and any other
     * value runs the default branch.
     */
    public final int taskId;

    /**
     * First captured object, whose runtime type depends on taskId, for example a Callable for 4 or
     * a MainActivity for 7.
     */
    public final Object owner;

    /**
     * Second captured object, cast according to taskId.
     */
    public final Object target;

    /**
     * Third captured object, cast according to taskId; in several branches it is the result sink
     * or the value to deliver.
     */
    public final Object payload;

    /**
     * Shortcut constructor that fixes taskId to 9 for event scheduling; the extra argument is
     * accepted but not stored.
     */
    public MultiTaskRunner(
            final app.dispatch.TaskDispatcher dispatcher,
            final S1.i target,
            final D0.o_2 extra,
            final S1.h_2 payload)
    {
        this.taskId = 9;
        this.owner = dispatcher;
        this.target = target;
        this.payload = payload;

    }

    /**
     * The caller must pass objects whose runtime types match the casts made by the branch that
     * taskId selects; otherwise run() fails with a ClassCastException.
     */
    public MultiTaskRunner(Object owner, Object target, Object payload, int taskId)
    {
        this.taskId = taskId;
        this.owner = owner;
        this.target = target;
        this.payload = payload;

    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0: {
                final z_2 source = (z_2) this.owner;
                source.getClass();
                final W.s_2 format = source.c;
                format.getClass();
                final j0_2 processingException = (j0_2) this.payload;
                // Wraps the processing failure together with the source's format and passes it to
                // the target listener.
                final W_2 sinkException = new W_2(processingException, format);
                ((U_2) this.target).b(sinkException);
                return;
            }
            case 1: {
                final Intent intent = (Intent) this.target;
                final L2.i completion = (L2.i) this.payload;
                final F3.h_2 receiver = (F3.h_2) this.owner;
                receiver.getClass();
                // The completion is signalled with null in the finally block, so it is reached
                // whether or not the receiver throws.
                try {
                    receiver.b(intent);
                    return;
                }
                finally {
                    completion.b(null);
                }
            }
            case 2: {
                final L1.a_2 loader = (L1.a_2) this.owner;
                final X.j_2 callback = (X.j_2) this.target;
                final ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.payload;
                loader.getClass();
                try {
                    // Looks up the font request configuration from the loader's field; a null
                    // result becomes the RuntimeException below, which the catch reports through
                    // the callback.
                    final N.r_2 fontRequestConfig = z2.e.i(loader.p);
                    if (fontRequestConfig == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    final N.q_2 metadataLoader = (N.q_2) fontRequestConfig.a;
                    // Stores the executor in the metadata loader while holding the loader's lock
                    // object, before the load is started.
                    synchronized (metadataLoader.s) {
                        metadataLoader.u = threadPoolExecutor;
                    }
                    fontRequestConfig.a.a(new N.l_2(callback, threadPoolExecutor));
                }
                catch (final Throwable t) {
                    // Every failure, including the missing font provider, is passed to the
                    // callback, and the executor is shut down because no load will run on it.
                    callback.D(t);
                    threadPoolExecutor.shutdown();
                }
                return;
            }
            case 3: {
                final JavaAudioDeviceModule javaAudioDeviceModule = (JavaAudioDeviceModule) this.owner;
                final P4.u_2 plugin = (P4.u_2) this.target;
                final B4.k_2 result = (B4.k_2) this.payload;
                try {
                    // Stops recording, then reports through the plugin's handler so the result is
                    // delivered on that handler's thread; a failure takes the same route, carrying
                    // the throwable.
                    javaAudioDeviceModule.requestStopRecording();
                    plugin.u.post(new P4.r_2(result, 1));
                }
                catch (final Throwable t) {
                    plugin.u.post(new P4.s_2(result, t, 1));
                }
                return;
            }
            case 4: {
                final Callable task = (Callable) this.owner;
                final ChatGalleryChannel picker = (ChatGalleryChannel) this.target;
                final B4.k_2 result = (B4.k_2) this.payload;
                try {
                    // Runs the gallery task on the current thread, then moves to the UI thread
                    // with a case-5 runner that carries the value.
                    final Object value = task.call();
                    picker.activity.runOnUiThread(new MultiTaskRunner(picker, result, value, 5));
                }
                catch (final Exception ex) {
                    // SecurityException maps to "access_denied" and MediaException to "too_large"; every
                    // other exception is reported as "gallery".
                    String code;
                    if (ex instanceof SecurityException) {
                        code = "access_denied";
                    }
                    else if (ex instanceof MediaException) {
                        code = "too_large";
                    }
                    else {
                        code = "gallery";
                    }
                    picker.activity.runOnUiThread(new GalleryErrorTask(picker, result, code, ex));
                }
                return;
            }
            case 5: {
                final ChatGalleryChannel picker = (ChatGalleryChannel) this.owner;
                final B4.k_2 result = (B4.k_2) this.target;
                final Object value = this.payload;
                // Drops the value if the channel was closed in the meantime, so nothing is
                // delivered to a closed channel.
                if (picker.closed) {
                    return;
                }
                result.success(value);
                return;
            }
            case 6: {
                final String uriString = (String) this.owner;
                final MainActivity mainActivity = (MainActivity) this.target;
                final B4.k_2 result = (B4.k_2) this.payload;
                try {
                    final Uri parse = Uri.parse(uriString);
                    String type;
                    // A null MIME type becomes the empty string, so the image/ prefix check below
                    // rejects it.
                    if ((type = mainActivity.getContentResolver().getType(parse)) == null) {
                        type = "";
                    }
                    if (!type.startsWith("image/")) {
                        throw new IllegalArgumentException("inserted content is not an image");
                    }
                    final InputStream openInputStream = mainActivity.getContentResolver().openInputStream(parse);
                    if (openInputStream != null) {
                        final byte[] byteArray;
                        try {
                            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            // Reads the stream in chunks of 16384 bytes.
                            final byte[] buffer = new byte['\u4000'];
                            int total = 0;
                            while (true) {
                                final int read = openInputStream.read(buffer);
                                if (read < 0) {
                                    break;
                                }
                                total += read;
                                // The running total is checked before each chunk is buffered, so
                                // reading stops once more than 10485760 bytes have arrived. For
                                // example, 640 full chunks reach exactly 10485760 and pass, while
                                // one more byte throws.
                                if (total > 10485760) {
                                    throw new IllegalArgumentException("image exceeds 10 MiB");
                                }
                                byteArrayOutputStream.write(buffer, 0, read);
                            }
                            byteArray = byteArrayOutputStream.toByteArray();
                        }
                        catch (final Throwable t) {
                            // Closes the stream and keeps the original failure as the one that is
                            // rethrown.
                            CloseableKt.closeFinally(openInputStream, t);
                            throw t;
                        }
                        openInputStream.close();
                        if (byteArray != null) {
                            mainActivity.runOnUiThread(new ActionRunnable(11, result, byteArray));
                            return;
                        }
                    }
                    // Reached when openInputStream returned null.
                    throw new IllegalStateException("inserted image could not be opened");
                }
                catch (final Exception ex) {
                    // Every failure here, including the type and size checks, is passed to the UI
                    // thread as an error action for the same result.
                    mainActivity.runOnUiThread(new ActionRunnable(12, result, ex));
                    return;
                }
            }
            case 7: {
                final MainActivity mainActivity = (MainActivity) this.owner;
                final Uri uri = (Uri) this.target;
                final PendingCall export = (PendingCall) this.payload;
                // Stays false unless a stream was opened and the whole payload was written and the
                // stream closed.
                boolean saved = false;
                try {
                    final OutputStream openOutputStream = mainActivity.getContentResolver().openOutputStream(uri);
                    Unit written = null;
                    if (openOutputStream != null) {
                        try {
                            openOutputStream.write((byte[]) export.payload);
                        }
                        catch (final Throwable t) {
                            CloseableKt.closeFinally(openOutputStream, t);
                            throw t;
                        }
                        openOutputStream.close();
                        written = Unit.INSTANCE;
                    }
                    if (written != null) {
                        saved = true;
                    }
                }
                // a failure is reported below through saved == false
                catch (final Exception ex) {}
                // Reports the outcome on the UI thread together with the pending export.
                mainActivity.runOnUiThread(new StateUpdater(saved, export));
                return;
            }
            case 8: {
                final Set pending = ((GallerySaver) this.owner).pendingSinks;
                final B4.k_2 result = (B4.k_2) this.target;
                // The result is answered only if it was still in the pending set; removing it here
                // means a result that was already taken is not answered again.
                if (pending.remove(result)) {
                    final Exception error = (Exception) this.payload;
                    // A SecurityException maps to access_denied and anything else to write, with
                    // the exception's message as detail.
                    result.error((error instanceof SecurityException) ? "access_denied" : "write", error.getMessage(), null);
                }
                return;
            }
            case 9: {
                final S1.i request = (S1.i) this.target;
                // The request's first field names the backend that is looked up in storage.
                final String backendName = request.a;
                final S1.h_2 event = (S1.h_2) this.payload;
                final app.dispatch.TaskDispatcher scheduler = (app.dispatch.TaskDispatcher) this.owner;
                scheduler.getClass();
                final Logger logger = app.dispatch.TaskDispatcher.LOG;
                try {
                    // An unregistered backend is only logged as a warning, and the event is not
                    // passed on.
                    final T1.h_2 backend = scheduler.storage.get(backendName);
                    if (backend == null) {
                        final String string = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(string);
                        final Exception error = new IllegalArgumentException(string);
                    }
                    else {
                        // The backend transforms the event, and the result is handed to the
                        // listener wrapped together with the scheduler and the request.
                        final S1.h_2 decorated = ((Q1.c_2) backend).a(event);
                        ((Z1.g_2) scheduler.listener).h(new F3.q_2(scheduler, request, decorated, 1));
                    }
                }
                catch (final Exception ex) {
                    // Exceptions from the lookup or the transformation are logged with their
                    // message and not rethrown.
                    logger.warning("Error scheduling event " + ex.getMessage());
                }
                return;
            }
            case 10: {
                final e0.V periodQueue = (e0.V) this.owner;
                periodQueue.getClass();
                // Builds the list and stores a copy in the tracker; only when the list is
                // non-empty are its first element and the payload stored in two more tracker
                // fields.
                final ImmutableList queue = ((ImmutableList.Builder) this.target).build();
                final f0.e collector = periodQueue.c;
                final e0.D_2 currentPlayer = collector.g;
                currentPlayer.getClass();
                final F3.s_2 tracker = collector.d;
                tracker.getClass();
                tracker.q = ImmutableList.copyOf(queue);
                if (!queue.isEmpty()) {
                    tracker.t = (u0.C_2) queue.get(0);
                    final u0.C_2 reading = (u0.C_2) this.payload;
                    reading.getClass();
                    tracker.u = reading;
                }
                // The tracker's s field is computed only while it is still null, from the current
                // player, the list, the first element and the tracker's p field.
                if ((u0.C_2) tracker.s == null) {
                    tracker.s = F3.s_2.h(currentPlayer, (ImmutableList) tracker.q, (u0.C_2) tracker.t, (Z_2) tracker.p);
                }
                tracker.s(currentPlayer.s());
                return;
            }
            case 11: {
                final AudioTrack audioTrack = (AudioTrack) this.owner;
                final Handler handler = (Handler) this.target;
                final Z.u_2 listener = (Z.u_2) this.payload;
                try {
                    // Flushes and releases the track; the finally block still posts the
                    // notification and updates the counter if either call throws.
                    audioTrack.flush();
                    audioTrack.release();
                }
                finally {
                    // Posts to the listener only while the handler's looper thread is alive.
                    if (handler.getLooper().getThread().isAlive()) {
                        handler.post(new e(27, listener));
                    }
                    // The shared counter and executor are read and changed only while holding this
                    // static lock object.
                    synchronized (g0.z_2.s) {
                        // the last released track shuts the shared executor down
                        if (--g0.z_2.u == 0) {
                            final ExecutorService executor = g0.z_2.t;
                            executor.shutdown();
                            g0.z_2.t = null;
                        }
                    }
                }
                return;
            }
            case 12: {
                ((o1.Z_2) ((o1.x_2) this.owner).q).b((Bitmap) this.target, (W.s_2) this.payload);
                return;
            }
            case 13: {
                final y0_2 session = (y0_2) this.owner;
                session.getClass();
                // Builds the item list and passes it, with two strings from the session's info, to
                // a helper that updates the controller's builder. The payload exception is then
                // set on the builder, and the built result is passed on together with that
                // exception.
                final ImmutableList items = ((ImmutableList.Builder) this.target).build();
                final d0.i info = session.d;
                final String firstText = (String) info.r;
                final String secondText = (String) info.s;
                final o1.S_2 exportException = (o1.S_2) this.payload;
                final o1.w_2 controller = (o1.w_2) session.e.q;
                x2.a_2.a0(controller.r, items, firstText, secondText);
                final o1.T_2 builder = controller.r;
                builder.q = exportException;
                final o1.V built = builder.a();
                controller.i.r(built, exportException);
                return;
            }
            case 14: {
                // Delegates to a static EglRenderer method, passing the latch and the frame
                // listener.
                EglRenderer.f((EglRenderer) this.owner, (CountDownLatch) this.target, (EglRenderer.FrameListener) this.payload);
                return;
            }
            case 15: {
                EglRenderer.b((EglRenderer) this.owner, (CountDownLatch) this.target, (EglRenderer.RenderListener) this.payload);
                return;
            }
            case 16: {
                final VideoFrame.I420Buffer i420Buffer = (VideoFrame.I420Buffer) this.target;
                final VideoFrame videoFrame = (VideoFrame) this.payload;
                VideoFileRenderer.d((VideoFileRenderer) this.owner, i420Buffer, videoFrame);
                return;
            }
            default: {
                // Any id without its own case lands here. It stores the target string in the
                // state, records the entry's handle under its key and sets the session's K flag
                // when the handle is non-null, and then calls m() on the session in either case.
                final e0.q_2 holder = ((q0.f_2) this.owner).r;
                final q0.q_2 state = (q0.q_2) holder.q;
                state.c = (String) this.target;
                final q0.e entry = (q0.e) this.payload;
                final q0.H_2 handle = entry.I();
                final q0.s_2 session = state.d;
                if (handle != null) {
                    session.s.x.r.put(entry.h(), handle);
                    session.K = true;
                }
                session.m();
            }
        }
    }
}
