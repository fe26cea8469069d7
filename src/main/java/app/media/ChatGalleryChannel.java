/*
 * Registers a dispatcher for this object on the chat-gallery channel. The object reports which
 * media-read permissions the app holds, and it reads one picked photo or video fully into memory.
 * Reading first runs the URI through parseMediaUri, then copies the stream with a size cap. The
 * two-thread executor, the volatile closed flag and the held permission result are state shared
 * with the dispatcher and the activity.
 */
package app.media;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import app.bridge.ChannelResult;
import C4.o_2;
import app.channel.RemoteInputChannel;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import app.compat.PermissionChecks;
import kotlin.Pair;
import app.engine.EngineHandle;
import kotlin.jvm.internal.Intrinsics;
import app.runnables.ActionDispatcher;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import ir.pushcut.pushcut_client.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Method channel that reports the gallery permission state and reads picked photos and videos
 * for chat uploads.
 */
public final class ChatGalleryChannel {
	public final RemoteInputChannel channel;
	public final MainActivity activity;
	public final ExecutorService executor = Executors.newFixedThreadPool(2);
	/**
	 * Volatile, so a value written on one thread is seen by the pool threads without locking.
	 */
	public volatile boolean closed;
	/**
	 * The requestAccess call waiting for the permission result; MainActivity answers and clears it.
	 */
	public ChannelResult pendingResult;

	public ChatGalleryChannel(final MainActivity activity, final EngineHandle engine) {
		this.activity = activity;
		channel = new RemoteInputChannel(engine.runtime.messenger, "ir.pushcut/chat-gallery");
		channel.setHandler(new ActionDispatcher(16, this));
	}

	/**
	 * Builds the map with the keys granted and limited. From API 33 on, images and video are
	 * checked separately, and API 34 adds partial selected-media access. Before API 33, the single
	 * storage-read permission stands for both images and video.
	 */
	public final Map getPermissionState() {
		final boolean imageGranted;
		final boolean videoGranted;
		final boolean limited;
		// From TIRAMISU (API 33), READ_EXTERNAL_STORAGE no longer grants media access, so the
		// per-type permissions are checked instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			imageGranted = PermissionChecks.check(activity, "android.permission.READ_MEDIA_IMAGES")
					== PackageManager.PERMISSION_GRANTED;
			videoGranted = PermissionChecks.check(activity, "android.permission.READ_MEDIA_VIDEO")
					== PackageManager.PERMISSION_GRANTED;
			limited = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
					PermissionChecks.check(activity, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
							== PackageManager.PERMISSION_GRANTED;
		} else {
			imageGranted = PermissionChecks.check(activity, "android.permission.READ_EXTERNAL_STORAGE")
					== PackageManager.PERMISSION_GRANTED;
			videoGranted = imageGranted;
			limited = false;
		}
		// Example: with only partial access (images and video denied, selected granted), the
		// result is granted true and limited true. With both full grants, limited is false. Before
		// API 33, a denial gives granted false and limited true.
		final boolean permitted = imageGranted || videoGranted || limited;
		return MapsKt.mapOf(new Pair[] { new Pair("granted", permitted),
				new Pair("limited", !imageGranted || !videoGranted) });
	}

	/**
	 * Returns the entire media item as bytes. It throws MediaException as soon as the running
	 * total passes the cap, so at most maxBytes bytes are ever buffered.
	 */
	public final byte[] readMedia(final o_2 call) throws MediaException, IOException {
		final Uri uri = parseMediaUri(call);
		final Number maximum = (Number) call.a("maxBytes");
		// maxBytes defaults to 10 MiB and is clamped to the range 1 to 64 MiB. For example, 0
		// becomes 1 and 100000000 becomes 67108864.
		final int maxBytes = RangesKt.coerceIn(
				maximum == null ? 10_485_760 : maximum.intValue(),
				1,
				64 * 1024 * 1024);
		try (InputStream source = activity.getContentResolver().openInputStream(uri)) {
			// ContentResolver can return null here instead of throwing, so null is treated as
			// unreadable media.
			if (source == null)
				throw new IllegalStateException("Media could not be read");
			try (ByteArrayOutputStream output = new ByteArrayOutputStream()) {
				final byte[] buffer = new byte[64 * 1024];
				int size = 0;
				// The total is checked before the write. For example, with maxBytes 100, a read
				// that returns 150 bytes fails before any of those bytes reach the output.
				for (int read; (read = source.read(buffer)) >= 0;) {
					size += read;
					if (size > maxBytes)
						throw new MediaException("Media exceeds the upload limit");
					output.write(buffer, 0, read);
				}
				return output.toByteArray();
			}
		}
	}

	public static Uri parseMediaUri(final o_2 call) {
		final String value = (String) call.a("uri");
		if (value == null)
			throw new IllegalArgumentException("Missing media");
		final Uri uri = Uri.parse(value);
		// areEqual is null-safe, so a URI with no scheme or no authority is rejected here instead
		// of causing a NullPointerException.
		if (!Intrinsics.areEqual(uri.getScheme(), "content") || !Intrinsics.areEqual(uri.getAuthority(), "media")) {
			throw new IllegalArgumentException("Not a device media URI");
		}
		final List<String> path = uri.getPathSegments();
		if (path.size() < 4 ||
				!ArraysKt.asList(new String[] { "images", "video" }).contains(path.get(1)) ||
				!Intrinsics.areEqual(path.get(2), "media")) {
			throw new IllegalArgumentException("Not a photo or video");
		}
		// toLongOrNull returns null both for text like "abc" and for a number beyond the range of
		// long.
		if (StringsKt.toLongOrNull((String) CollectionsKt.last(path)) == null)
			throw new IllegalArgumentException("Missing media id");
		return uri;
	}
}
