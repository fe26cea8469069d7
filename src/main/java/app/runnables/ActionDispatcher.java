/*
 * Adapts one small class to many callback interfaces, each method casting target to the type that
 * callback needs and forwarding to it or acting on it. Methods that serve several callers
 * (execute, construct, o, onMethodCall) switch on kind to pick a behaviour. Those that serve one
 * caller ignore kind. The larger paths cover task result unpacking, event-store maintenance in
 * SQLite, a gzip JSON POST, committing input-method content, and the platform-channel handlers for
 * gamepad capture, chat gallery access, gallery saving and a cast session.
 */
package app.runnables;

import W.j0_2;

import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.InputConnection;

import com.cloudwebrtc.webrtc.audio.ScreenAudioDevice;

import d0.c0_2;
import d0.s0_2;

import ir.pushcut.pushcut_client.MainActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledFuture;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.audio.JavaAudioDeviceModule;

import app.media.ChatGalleryChannel;
import app.media.DialogCancelListener;
import app.media.DialogDismissListener;
import app.media.GallerySaver;
import app.media.GamepadStreamHandler;
import app.media.MediaSaveTask;
import app.media.MediaTask;
import app.media.VideoCastManager;

// Small callback adapters; kind selects the behaviour and target holds the object it acts on.
public final class ActionDispatcher implements C4.c_2, L2.a_2, L2.d_2, D0.h_2, com.google.gson.internal.ObjectConstructor, O4.c_2, C4.p, L2.f_2, com.google.common.base.Function, a2.b_2,
		Z.j_2, JavaAudioDeviceModule.AudioBufferCallback, s0_2 {
	/**
	 * Chooses the branch in methods that switch on it. Methods with a single behaviour never read
	 * it.
	 */
	public final int kind;
	/**
	 * Cast to a different type in each method, so a dispatcher built for one callback must only be
	 * used through that callback.
	 */
	public final Object target;

	public ActionDispatcher(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public Object then(L2.r_2 task) throws IOException {
		Object taskResult;
		synchronized (task.a) {
			// Calling this before the task has finished fails the precondition instead of reading
			// a half-set result.
			com.google.common.base.Preconditions.checkState(task.c, "Task is not yet complete");
			if (task.d) {
				throw new CancellationException("Task is already canceled.");
			}
			// An IOException failure is rethrown unchanged so callers can catch it directly. Any
			// other failure is wrapped in L2.g_2.
			if (IOException.class.isInstance(task.f)) {
				throw IOException.class.cast(task.f);
			}
			Exception failure = task.f;
			if (failure != null) {
				throw new L2.g_2(failure);
			}
			taskResult = task.e;
		}
		Bundle bundle = (Bundle) taskResult;
		// A null bundle means no reply was produced, reported the same way as a missing service.
		if (bundle == null) {
			throw new IOException("SERVICE_NOT_AVAILABLE");
		} else {
			String token = bundle.getString("registration_id");
			if (token != null) {
				return token;
			} else {
				// Checked only when registration_id is absent, so a bundle holding both keys
				// yields the registration_id value.
				token = bundle.getString("unregistered");
				if (token != null) {
					return token;
				} else {
					String error = bundle.getString("error");
					// The "RST" error gets its own message. Any other non-null error text becomes
					// the exception message as is.
					if ("RST".equals(error)) {
						throw new IOException("INSTANCE_ID_RESET");
					} else if (error != null) {
						throw new IOException(error);
					} else {
						// Reached when the bundle has none of the three keys. The whole bundle is
						// logged with a stack trace before failing.
						Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
						throw new IOException("SERVICE_NOT_AVAILABLE");
					}
				}
			}
		}
	}

	@Override
	public void onError(j0_2 error) {
		// Hands the error to the owning c0_2 by queueing an a_2 task of kind 8 on that owner's
		// executor f, so it is handled there rather than on the calling thread.
		c0_2 owner = (c0_2) ((X2.a_2) target).q;
		com.cloudwebrtc.webrtc.utils.a_2 task = new com.cloudwebrtc.webrtc.utils.a_2(8, owner, error);
		owner.f.execute(task);
	}

	@Override
	public void accept(Object value) {
		((com.google.common.collect.ImmutableList.Builder) target).add(value);
	}

	@Override
	public Object apply(Object value) {
		X0.y record = (X0.y) value;
		X0.s_2 filter = (X0.s_2) target;
		Object output;
		if (record == null) {
			output = null;
		} else if ((filter.b & 0x400) != 0 && Z.f_2.g(record.g)) {
			output = null;
		} else {
			output = record;
		}

		return output;
	}

	@Override
	public void b(Object value) {
		((P4.p) target).b(value);
	}

	@Override
	public boolean run(View view) {
		boolean matches = false;
		int index = 0;

		while (true) {
			Class[] classes = (Class[]) target;
			if (index >= classes.length) {
				return matches;
			}

			if (classes[index].isInstance(view)) {
				matches = true;
				break;
			}

			++index;
		}

		return matches;
	}

	@Override
	public Object execute() {
		Object owner = target;
		Object output;
		switch (kind) {
			default: {
				// The default kind asks the store for S1.i contexts using a V2.e of kind 22 and
				// passes each to initializer.c.a with arguments 1 and false. It returns null.
				Y1.l_2 initializer = (Y1.l_2) owner;
				for (S1.i context : (Iterable<S1.i>) ((Z1.g_2) initializer.b).c(new V2.e(22))) {
					initializer.c.a(context, 1, false);
				}
				output = null;
				break;
			}
			case 21: {
				Z1.g_2 store = (Z1.g_2) owner;
				// Reading the field forces class initialization.
				int unused = V1.a_2.e;

				F3.z_2 builder = new F3.z_2(13, false);
				builder.r = null;
				builder.s = new ArrayList<>();
				builder.t = null;
				builder.q = "";
				// Filled by the row callback together with builder while the cursor is walked.
				HashMap droppedBySource = new HashMap<>();
				SQLiteDatabase database = store.a();
				database.beginTransaction();

				V1.a_2 metrics;
				try {
					// Z1.g_2.j walks the dropped-event rows through an F3.q_2 callback of kind 4
					// that shares store, the map and the builder, and its return value becomes the
					// result.
					metrics = (V1.a_2) Z1.g_2.j(
						database.rawQuery(
							"SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
							new String[0]
						),
						new F3.q_2(
							store,
							droppedBySource,
							builder,
							4
						)
					);
					// The rows are only read here, but marking success keeps the read transaction
					// from ending as a rollback.
					database.setTransactionSuccessful();
				} finally {
					database.endTransaction();
				}
				output = metrics;
				break;
			}
			case 22: {
				Z1.g_2 store = (Z1.g_2) owner;
				// Rows older than the store clock's g() minus store.s.d are dropped. For example,
				// g() = 100000 and d = 60000 give a cutoff of 40000, so rows stamped 39999 go and
				// rows stamped 40000 stay.
				long cutoff = store.q.g() - store.s.d;
				SQLiteDatabase database = store.a();
				database.beginTransaction();

				int deleted;
				try {
					String[] selectionArgs = new String[]{String.valueOf(cutoff)};
					// Counts are grouped per transport before the delete, so each transport's
					// dropped total can be recorded with reason MESSAGE_TOO_OLD.
					Cursor cursor = database.rawQuery(
						"SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
						selectionArgs
					);

					try {
						while (cursor.moveToNext()) {
							int count = cursor.getInt(0);
							String transportName = cursor.getString(1);
							store.f(count, V1.c_2.MESSAGE_TOO_OLD, transportName);
						}
					} finally {
						cursor.close();
					}

					// Uses the same cutoff argument and runs in the same transaction as the count,
					// so the recorded totals match the rows removed. The number of deleted rows is
					// the result.
					deleted = database.delete("events", "timestamp_ms < ?", selectionArgs);
					database.setTransactionSuccessful();
				} finally {
					database.endTransaction();
				}

				output = deleted;
				break;
			}
			case 23: {
				// The store is read from field i of the Y1.k_2 owner rather than from target
				// itself.
				Z1.g_2 store = (Z1.g_2) ((Y1.k_2) owner).i;
				SQLiteDatabase database = store.a();
				database.beginTransaction();

				try {
					// Clearing the dropped-event counts and stamping last_metrics_upload_ms with
					// the current clock value happen together, so neither change commits without
					// the other.
					database.compileStatement("DELETE FROM log_event_dropped").execute();
					database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.q.g())
						.execute();
					database.setTransactionSuccessful();
				} finally {
					database.endTransaction();
				}

				output = null;
				break;
			}
		}

		return output;
	}

	@Override
	public long e(long timeUs) {
		// Scales a time in microseconds by seekTable.e per second. It passes the result to Z.O_2.k
		// with bounds 0 and j minus 1. For example, timeUs = 2,000,000 and e = 50 give 100 before
		// that call.
		D0.y seekTable = (D0.y) target;
		return Z.O_2.k(timeUs * seekTable.e / 1000000L, 0L, seekTable.j - 1L);
	}

	@Override
	public void reply(Object reply) {
		e0.q_2 holder = (e0.q_2) target;
		// Stays false when the reply is null or lacks a readable boolean "handled", so the holder
		// is told the event was not handled.
		boolean handled = false;
		if (reply != null) {
			try {
				handled = ((JSONObject) reply).getBoolean("handled");
			} catch (JSONException e) {
				Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
			}
		}

		((W.p) holder.q).c(handled);
	}

	@Override
	public Object construct() {
		Object owner = target;
		Object instance;
		// Kind 10 calls a no-args constructor. Every other kind delegates creation to Gson's UnsafeAllocator.
		switch (kind) {
			default: {
				Class type = (Class) owner;
				try {
					instance = com.google.gson.internal.UnsafeAllocator.INSTANCE.newInstance(type);
					return instance;
				} catch (Exception e) {
					// Any allocator failure becomes a RuntimeException whose message lists the
					// ways to register a creator for the type.
					throw new RuntimeException("Unable to create instance of " + type + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
				}
			}
			case 10: {
				Constructor constructor = (Constructor) owner;

				try {
					instance = constructor.newInstance();
					return instance;
				} catch (InstantiationException e) {
					throw new RuntimeException("Failed to invoke constructor '" + com.google.gson.internal.reflect.ReflectionHelper.constructorToString(constructor) + "' with no args", e);
				} catch (InvocationTargetException e) {
					// Unwraps InvocationTargetException so the constructor's own exception is the
					// reported cause.
					throw new RuntimeException("Failed to invoke constructor '" + com.google.gson.internal.reflect.ReflectionHelper.constructorToString(constructor) + "' with no args", e.getCause());
				} catch (IllegalAccessException e) {
					// Calling the helper forces its class initialization.
					boolean unused = com.google.gson.internal.reflect.ReflectionHelper.isRecord(Object.class);
					throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
				}
			}
		}
	}

	/**
	 * POSTs one gzip-compressed JSON batch and turns the outcome into a Q1.b_2 of status code,
	 * redirect URL and next-request delay.
	 */
	public Q1.b_2 postRequest(android.support.v4.media.session.q_2 request) throws IOException {
		Q1.c_2 backend = (Q1.c_2) target;

		String tag = k3.b_2.X("CctTransportBackend");
		boolean loggable = Log.isLoggable(tag, Log.INFO);
		URL url = (URL) request.q;
		if (loggable) {
			Log.i(tag, String.format("Making request to: %s", url));
		}

		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		// Connect timeout is fixed at 30 seconds. The read timeout comes from the backend's g
		// field.
		connection.setConnectTimeout(30000);
		connection.setReadTimeout(backend.g);
		connection.setDoOutput(true);
		// Redirects are not followed automatically. A 301, 302 or 307 is returned with its
		// Location so the caller can decide whether to retry there.
		connection.setInstanceFollowRedirects(false);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
		connection.setRequestProperty("Content-Encoding", "gzip");
		connection.setRequestProperty("Content-Type", "application/json");
		connection.setRequestProperty("Accept-Encoding", "gzip");
		// The API key header is only sent when the request carries one.
		String apiKey = (String) request.s;
		if (apiKey != null) {
			connection.setRequestProperty("X-Goog-Api-Key", apiKey);
		}

		// Both streams close when the block ends, which finishes the gzip trailer before the
		// response is read.
		try (OutputStream outputStream = connection.getOutputStream();
				OutputStream stream = new GZIPOutputStream(outputStream)) {
			o1.x_2 encoder = backend.a;
			R1.i batch = (R1.i) request.r;
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
			t3.d_2 config = (t3.d_2) encoder.q;
			t3.e jsonEncoder = new t3.e(writer, config.a, config.b, config.c, config.d);
			jsonEncoder.f(batch);
			jsonEncoder.h();
			jsonEncoder.b.flush();
		} catch (ConnectException | UnknownHostException e) {
			k3.b_2.P("CctTransportBackend", "Couldn't open connection, returning with 500", e);
			return new Q1.b_2(HttpURLConnection.HTTP_INTERNAL_ERROR, null, 0L);
		} catch (r3.b_2 | IOException e) {
			k3.b_2.P("CctTransportBackend", "Couldn't encode request, returning with 400", e);
			return new Q1.b_2(HttpURLConnection.HTTP_BAD_REQUEST, null, 0L);
		}

		int responseCode = connection.getResponseCode();
		String statusTag = k3.b_2.X("CctTransportBackend");
		if (Log.isLoggable(statusTag, Log.INFO)) {
			Log.i(statusTag, String.format("Status Code: %d", responseCode));
		}

		k3.b_2.F("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
		k3.b_2.F("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
		boolean redirect;
		if (responseCode != HttpURLConnection.HTTP_MOVED_TEMP && responseCode != HttpURLConnection.HTTP_MOVED_PERM && responseCode != 307) {
			redirect = false;
		} else {
			redirect = true;
		}

		if (redirect) {
			String location = connection.getHeaderField("Location");
			return new Q1.b_2(responseCode, new URL(location), 0L);
		} else if (responseCode != HttpURLConnection.HTTP_OK) {
			return new Q1.b_2(responseCode, null, 0L);
		} else {
			try (InputStream inputStream = connection.getInputStream();
					InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
						? new GZIPInputStream(inputStream)
						: inputStream) {
				// The delay returned for a 200 is field a of the response parsed by R1.m_2.a.
				long nextRequestMillis = R1.m_2.a(new BufferedReader(new InputStreamReader(stream))).a;
				return new Q1.b_2(responseCode, null, nextRequestMillis);
			}
		}
	}

	/**
	 * Converts content committed by an input method into a payload for the view held in target. It
	 * returns true only when E.P_2.f returns null for that payload.
	 */
	public boolean commitContent(B1.e inputContent, int flags, Bundle opts) {
		int sdkInt = Build.VERSION.SDK_INT;
		// On API 25 and later with the read-permission flag, permission is requested first. If
		// that request throws, the commit is refused with false.
		if (sdkInt >= Build.VERSION_CODES.N_MR1 && (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
			try {
				((G.h_2) inputContent.q).p();
			} catch (Exception e) {
				Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
				return false;
			}

			Parcelable contentInfo = (Parcelable) ((G.h_2) inputContent.q).k();
			if (opts == null) {
				opts = new Bundle();
			} else {
				// Copies the caller's bundle so adding the content-info extra does not change the
				// bundle that was passed in.
				opts = new Bundle(opts);
			}

			opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
		}

		G.h_2 content;
		// The clip takes its description from i() and a single item from m() of the wrapped
		// content.
		ClipData clip = new ClipData(((G.h_2) inputContent.q).i(), new ClipData.Item((content = (G.h_2) inputContent.q).m()));

		E.d_2 builder;
		// API 31 and later use the platform-backed builder. Older versions fill the compat
		// builder's clip and source fields directly.
		if (sdkInt >= Build.VERSION_CODES.S) {
			builder = new B1.e(clip, ContentInfo.SOURCE_INPUT_METHOD);
		} else {
			E.e compatBuilder = new E.e();
			builder = compatBuilder;
			compatBuilder.q = clip;
			compatBuilder.r = ContentInfo.SOURCE_INPUT_METHOD;
		}

		builder.l(content.w());
		builder.e(opts);
		E.g_2 payload = builder.b();
		return E.P_2.f((m.u_2) target, payload) == null;
	}

	@Override
	public void o(L2.r_2 task) {
		Object owner = target;

		switch (kind) {
			case 4: {
				F3.K.b((Intent) owner);
				break;
			}

			case 5: {
				F3.M_2 pending = (F3.M_2) owner;
				pending.b.d(null);
				break;
			}

			default: {
				((ScheduledFuture) owner).cancel(false);
			}
		}
	}

	@Override
	public long onBuffer(ByteBuffer buffer, int audioFormat, int channelCount, int sampleRate, int bytesRead, long captureTimeNs) {
		// Forwards each captured audio buffer and its format details to the ScreenAudioDevice
		// static helper, returning that helper's value.
		ScreenAudioDevice device = (ScreenAudioDevice) target;
		return ScreenAudioDevice.a(device, buffer, audioFormat, channelCount, sampleRate, bytesRead, captureTimeNs);
	}

	@Override
	public void onMethodCall(C4.o_2 call, app.bridge.ChannelResult result) throws IOException {
		switch (kind) {
			case 15: {
				String method = call.a;
				boolean isCapture = Intrinsics.areEqual(method, "setGamepadCapture");
				GamepadStreamHandler handler = (GamepadStreamHandler) target;
				if (isCapture) {
					String captureId = (String) call.a("captureId");
					// A missing or empty captureId is rejected with a "capture" error before
					// capture state is touched.
					if (captureId != null && captureId.length() != 0) {
						if (Intrinsics.areEqual(call.a("enabled"), Boolean.TRUE)) {
							// Enabling always takes over capture for the new owner and drops
							// events buffered for the previous one.
							handler.capturedEvents.clear();
							handler.captureOwner = captureId;
						} else if (Intrinsics.areEqual(handler.captureOwner, captureId)) {
							handler.capturedEvents.clear();
							handler.captureOwner = null;
						}

						((B4.k_2) result).success(null);
					} else {
						((B4.k_2) result).error("capture", "Missing capture owner", null);
					}
				} else if (Intrinsics.areEqual(method, "readGamepads")) {
					Map gamepads = handler.readGamepads();
					((B4.k_2) result).success(gamepads);
				} else {
					((B4.k_2) result).notImplemented();
				}

				return;
			}

			case 16: {
				String method = call.a;
				if (method != null) {
					ChatGalleryChannel gallery = (ChatGalleryChannel) target;
					// Only read by deleteVideoTemp. Every other method returns before using it.
					boolean deleted = true;
					switch (method) {
						case "access": {
							Map state = gallery.getPermissionState();
							((B4.k_2) result).success(state);
							return;
						}
						case "readVideo": {
							// The list, thumbnail, read and readVideo calls use MediaTask modes 0,
							// 1, 2 and 3. Each runs on the gallery executor through a
							// MultiTaskRunner of kind 4 that holds the reply.
							MediaTask task = new MediaTask(gallery, call, 3);
							B4.k_2 reply = (B4.k_2) result;
							MultiTaskRunner runnable = new MultiTaskRunner(task, gallery, reply, 4);
							gallery.executor.execute(runnable);
							return;
						}
						case "list": {
							MediaTask task = new MediaTask(gallery, call, 0);
							B4.k_2 reply = (B4.k_2) result;
							MultiTaskRunner runnable = new MultiTaskRunner(task, gallery, reply, 4);
							gallery.executor.execute(runnable);
							return;
						}
						case "read": {
							MediaTask task = new MediaTask(gallery, call, 2);
							B4.k_2 reply = (B4.k_2) result;
							MultiTaskRunner runnable = new MultiTaskRunner(task, gallery, reply, 4);
							gallery.executor.execute(runnable);
							return;
						}
						case "requestAccess": {
							int sdkInt = Build.VERSION.SDK_INT;
							// Only one permission request may be pending. A second call fails with
							// "busy" until the first result is cleared.
							if (gallery.pendingResult != null) {
								((B4.k_2) result).error("busy", "Gallery permission request in progress", null);
								return;
							}

							String[] permissions;
							// The permission set depends on the API level: API 34 adds
							// selected-media access, API 33 to 33 use the separate image and video
							// permissions, and older versions use external storage read.
							if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
								permissions = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"};
							} else if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
								permissions = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};
							} else {
								permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
							}

							// The reply is kept until the permission result for request code 7304
							// arrives.
							gallery.pendingResult = (B4.k_2) result;
							z2.e.I(gallery.activity, permissions, 7304);
							return;
						}
						case "thumbnail": {
							MediaTask task = new MediaTask(gallery, call, 1);
							B4.k_2 reply = (B4.k_2) result;
							MultiTaskRunner runnable = new MultiTaskRunner(task, gallery, reply, 4);
							gallery.executor.execute(runnable);
							return;
						}
						case "deleteVideoTemp": {
							String path = (String) call.a("path");
							if (path != null) {
								// Both paths are made canonical, which resolves ".." and links,
								// before the parent is compared. For example,
								// cache/chat-video/../x resolves to a parent of the cache
								// directory itself and is refused.
								File videoDir = (new File(gallery.activity.getCacheDir(), "chat-video")).getCanonicalFile();
								File file = (new File(path)).getCanonicalFile();
								// Only files directly inside the chat-video folder qualify. A file
								// in a subfolder of it fails this check.
								if (Intrinsics.areEqual(file.getParentFile(), videoDir)) {
									String name = file.getName();
									// The name must start with "chat-video-". A file that is
									// already gone still counts as deleted, while a failed delete
									// reports false.
									if (!name.startsWith("chat-video-") || file.exists() && !file.delete()) {
										deleted = false;
									}
								} else {
									deleted = false;
								}
							} else {
								deleted = false;
							}

							((B4.k_2) result).success(deleted);
							return;
						}
						default:
							break;
					}
				}

				((B4.k_2) result).notImplemented();
				return;
			}

			case 18: {
				String method = call.a;
				boolean isRequest = Intrinsics.areEqual(method, "requestAccess");
				GallerySaver saver = (GallerySaver) target;
				if (isRequest) {
					// When write access is already granted, the call answers true at once without
					// asking again.
					if (saver.canWriteStorage()) {
						((B4.k_2) result).success(Boolean.TRUE);
					} else if (saver.pendingResult != null) {
						((B4.k_2) result).error("busy", "A gallery permission request is already open", null);
					} else {
						// The reply waits for the permission result of request code 7305.
						saver.pendingResult = (B4.k_2) result;
						String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
						z2.e.I(saver.activity, permissions, 7305);
					}
				} else if (Intrinsics.areEqual(method, "save")) {
					if (!saver.canWriteStorage()) {
						((B4.k_2) result).error("access_denied", "Gallery write permission was denied", null);
					} else {
						byte[] bytes = (byte[]) call.a("bytes");
						String mime = (String) call.a("mime");
						if (mime == null) {
							mime = "image/jpeg";
						}

						String fileName = (String) call.a("name");
						if (fileName == null) {
							fileName = "photo.jpg";
						}

						// Control characters, slash and backslash become underscores, and the name
						// is then cut to at most 180 characters. For example, "a/b\c.jpg" becomes
						// "a_b_c.jpg".
						Pattern unsafeChars = Pattern.compile("[\\x00-\\x1f/\\\\]");
						String sanitized = unsafeChars.matcher(fileName).replaceAll("_");
						int length = sanitized.length();
						if (180 <= length) {
							length = 180;
						}

						String trimmed = sanitized.substring(0, length);
						// Rejects empty bytes, a name that is blank after cleaning, and any MIME
						// type that is not image or video.
						if (bytes == null || bytes.length == 0 || StringsKt.isBlank(trimmed) || !mime.startsWith("image/") && !mime.startsWith("video/")) {
							((B4.k_2) result).error("args", "A photo or video is required", null);
							return;
						}

						// The reply is recorded as pending before the save task runs on the
						// executor, and the task receives the same reply.
						saver.pendingSinks.add(result);
						MediaSaveTask task = new MediaSaveTask(saver, trimmed, mime, bytes, (B4.k_2) result, 0);
						saver.executor.execute(task);
					}
				} else {
					((B4.k_2) result).notImplemented();
				}

				return;
			}

			default: {
				// Handles the cast calls. Any exception in the block becomes a single
				// cast_unavailable error.
				VideoCastManager cast = (VideoCastManager) target;
				try {
					// Stays null when there is no context, no session manager or no current
					// session. The media calls below then only answer success.
					h2.h_2 client = null;
					g2.a_2 castContext = cast.castContext;
					if (castContext != null) {
						r2.q_2.c();
						g2.g_2 sessionManager = castContext.c;
						if (sessionManager != null) {
							g2.c_2 session = sessionManager.c();
							if (session != null) {
								r2.q_2.c();
								client = session.mediaClient;
							}
						}
					}

					String method = call.a;
					if (method == null) {
						((B4.k_2) result).notImplemented();
						return;
					}

					Map options = MapsKt.emptyMap();
					Object arguments = call.b;
					g2.a_2 existingContext;
					switch (method) {
						case "choose": {
							// Dismisses any open chooser before starting a new selection.
							cast.closeChooser(false);
							Map argumentMap = arguments instanceof Map ? (Map) arguments : null;
							if (argumentMap != null) {
								options = argumentMap;
							}

							Object urlValue = options.get("url");
							String url = urlValue instanceof String ? (String) urlValue : null;
							// Only https URLs are accepted. A missing or other-scheme URL throws
							// and is answered through the catch block.
							if (!Intrinsics.areEqual(Uri.parse(url == null ? "" : url).getScheme(), "https")) {
								throw new IllegalArgumentException("Failed requirement.");
							}

							existingContext = cast.castContext;
							break;
						}
						case "status": {
							g2.a_2 currentContext = cast.castContext;
							boolean connected;
							if (currentContext != null) {
								r2.q_2.c();
								g2.g_2 sessionManager = currentContext.c;
								if (sessionManager != null) {
									g2.c_2 session = sessionManager.c();
									connected = session != null && session.a();
								} else {
									connected = false;
								}
							} else {
								connected = false;
							}

							// Without a client, playing reports false and both positions report 0.
							Pair connectedEntry = new Pair("connected", connected);
							Boolean playing = client != null && client.j();
							Pair playingEntry = new Pair("playing", playing);
							Long position = client != null ? client.a() : 0L;
							Pair positionEntry = new Pair("positionMs", position);
							Long duration = client != null ? client.e() : 0L;
							Pair[] entries = new Pair[4];
							entries[0] = connectedEntry;
							entries[1] = playingEntry;
							entries[2] = positionEntry;
							entries[3] = new Pair("durationMs", duration);
							Map status = MapsKt.mapOf(entries);
							((B4.k_2) result).success(status);
							return;
						}
						case "volume": {
							g2.a_2 currentContext = cast.castContext;
							if (currentContext != null) {
								r2.q_2.c();
								g2.g_2 sessionManager = currentContext.c;
								if (sessionManager != null) {
									g2.c_2 session = sessionManager.c();
									if (session != null) {
										Number value = (Number) call.a("value");
										// The volume defaults to 1.0 and is clamped to the range 0
										// to 1. For example, 1.7 becomes 1.0.
										session.setVolume(RangesKt.coerceIn(value != null ? value.doubleValue() : 1.0, 0.0, 1.0));
									}
								}
							}

							((B4.k_2) result).success(null);
							return;
						}
						case "load": {
							Map argumentMap = arguments instanceof Map ? (Map) arguments : null;
							// New arguments are laid over the previous load arguments. For
							// example, previous {url: a, title: t} with new {title: u} gives {url:
							// a, title: u}.
							Map overrides = argumentMap != null ? argumentMap : options;
							AbstractMap merged = new LinkedHashMap<>(cast.lastLoadArgs);
							merged.putAll(overrides);
							// No reply is passed to loadMedia, because this call answers success
							// itself right after.
							cast.loadMedia(merged, null);
							((B4.k_2) result).success(null);
							return;
						}
						case "loop": {
							// Only a value of exactly Boolean.TRUE turns looping on. Any other
							// value, including null, turns it off.
							cast.loop = Intrinsics.areEqual(call.a("value"), Boolean.TRUE);
							((B4.k_2) result).success(null);
							return;
						}
						case "play": {
							if (client != null) {
								r2.q_2.c();
								// When client.u() is false, h2.h_2.t() is called instead of
								// queueing the h2.i action.
								if (!client.u()) {
									h2.h_2.t();
								} else {
									h2.h_2.v(new h2.i(client, 4));
								}
							}

							((B4.k_2) result).success(null);
							return;
						}
						case "rate": {
							if (client != null) {
								Number value = (Number) call.a("value");
								// The rate defaults to 1.0 and is clamped between 0.5 and 2.0. For
								// example, 3 becomes 2.0.
								double rate = RangesKt.coerceIn(value != null ? value.doubleValue() : 1.0, 0.5, 2.0);
								r2.q_2.c();
								if (!client.u()) {
									h2.h_2.t();
								} else {
									h2.h_2.v(new h2.k_2(client, rate));
								}
							}

							((B4.k_2) result).success(null);
							return;
						}
						case "seek": {
							if (client != null) {
								Number value = (Number) call.a("positionMs");
								long requested;
								if (value != null) {
									requested = value.longValue();
								} else {
									requested = 0L;
								}

								// A missing or negative position seeks to 0.
								long positionMs = requested >= 0L ? requested : 0L;
								client.n(new f2.p(positionMs));
							}

							((B4.k_2) result).success(null);
							return;
						}
						case "stop": {
							g2.a_2 currentContext = cast.castContext;
							if (currentContext != null) {
								r2.q_2.c();
								g2.g_2 sessionManager = currentContext.c;
								if (sessionManager != null) {
									sessionManager.b(true);
								}
							}

							((B4.k_2) result).success(null);
							return;
						}
						case "pause": {
							if (client != null) {
								r2.q_2.c();
								if (!client.u()) {
									h2.h_2.t();
								} else {
									h2.h_2.v(new h2.i(client, 3));
								}
							}

							((B4.k_2) result).success(null);
							return;
						}
						default:
							((B4.k_2) result).notImplemented();
							return;
					}

					// Only "choose" breaks out of the switch to reach this point. Every other case
					// has already returned.
					MainActivity activity = cast.activity;
					// The shared context is created and the session listener is registered only
					// once, on the first choose call.
					if (existingContext == null) {
						g2.a_2 sharedContext = g2.a_2.b(activity);
						cast.castContext = sharedContext;
						r2.q_2.c();
						sharedContext.c.addSessionManagerListener(cast.sessionManagerListener);
					}

					cast.lastLoadArgs = options;
					cast.pendingResult = (B4.k_2) result;
					cast.chooserResolved = false;
					// The 60-second timeout is posted even when a connected session is used right
					// away below.
					cast.handler.postDelayed(cast.timeoutTask, 60000L);
					g2.a_2 currentContext = cast.castContext;
					r2.q_2.c();
					g2.c_2 session = currentContext.c.c();
					// With a session already connected, media is loaded directly and the chooser
					// dialog is skipped.
					if (session != null && session.a()) {
						cast.attachSession(session);
						cast.loadMedia(options, (B4.k_2) result);
						return;
					}

					androidx.mediarouter.app.e chooser = new androidx.mediarouter.app.e(activity);
					p1.v_2 selector = cast.castContext.a();
					if (selector == null) {
						throw new IllegalArgumentException("Required value was null.");
					}

					// The route selector is applied and the chooser refreshed only when it differs
					// from the one the chooser already has.
					if (!chooser.x.equals(selector)) {
						chooser.x = selector;
						if (chooser.K) {
							p1.C_2 router = chooser.v;
							androidx.mediarouter.app.b_2 routerCallback = chooser.w;
							router.e(routerCallback);
							router.a(selector, routerCallback, 1);
						}

						chooser.i();
					}

					chooser.setOnCancelListener(new DialogCancelListener(cast));
					chooser.setOnDismissListener(new DialogDismissListener(cast));
					chooser.show();
					cast.dialog = chooser;
					return;
				} catch (Exception e) {
					// Clears the pending reply only if it belongs to this call, so another request
					// that is still in flight is not dropped.
					if (cast.pendingResult == result) {
						cast.pendingResult = null;
					}

					((B4.k_2) result).error(
						"cast_unavailable",
						"\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u062f\u0633\u062a\u06af\u0627\u0647 \u067e\u062e\u0634 \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f",
						null
					);
				}

				return;
			}
		}
	}
}
