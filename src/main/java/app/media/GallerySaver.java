/*
 * Registers a dispatcher for this object on the media-save channel. Each save writes the whole
 * byte array, either as a hidden MediaStore row that is published only after a successful write,
 * or as a newly created file under Pictures/Relaybox. A failed write removes whatever it created.
 * close() sets the volatile closed flag, fails every held result with "closed", detaches the
 * handler and stops the executor.
 */
package app.media;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import app.bridge.ChannelResult;
import app.channel.RemoteInputChannel;
import app.compat.PermissionChecks;
import app.engine.EngineHandle;
import app.runnables.ActionDispatcher;

import ir.pushcut.pushcut_client.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Method channel that saves photos and videos into the device gallery, through MediaStore on
 * Android 10+ and as a scanned file in the public Pictures folder before that.
 */
public final class GallerySaver {
	public final RemoteInputChannel channel;
	public final MainActivity activity;
	/**
	 * A single thread, so saves run one at a time in submission order.
	 */
	public final ExecutorService executor = Executors.newSingleThreadExecutor();
	public final LinkedHashSet<ChannelResult> pendingSinks = new LinkedHashSet<>();
	public volatile boolean closed;
	public ChannelResult pendingResult;

	public GallerySaver(final MainActivity activity, final EngineHandle engine) {
		this.activity = activity;
		channel = new RemoteInputChannel(engine.runtime.messenger, "ir.pushcut/media-save");
		channel.setHandler(new ActionDispatcher(18, this));
	}

	/**
	 * From API 29 (Q), writing through MediaStore needs no storage permission, so only older
	 * versions check WRITE_EXTERNAL_STORAGE.
	 */
	public final boolean canWriteStorage() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
				|| PermissionChecks.check(activity, "android.permission.WRITE_EXTERNAL_STORAGE")
						== PackageManager.PERMISSION_GRANTED;
	}

	public final void close() {
		// The flag is set first, so a save task that starts afterwards reports "Gallery closed"
		// instead of writing.
		closed = true;
		final ChannelResult currentResult = pendingResult;
		if (currentResult != null)
			currentResult.error("closed", "Gallery closed", null);
		pendingResult = null;
		for (final ChannelResult sink : pendingSinks)
			sink.error("closed", "Gallery closed", null);
		pendingSinks.clear();
		channel.setHandler(null);
		// shutdownNow interrupts a running task and discards queued tasks without running them.
		executor.shutdownNow();
	}

	public final void saveToMediaStore(final String fileName, final String mimeType, final byte[] bytes)
			throws IOException {
		final ContentResolver resolver = activity.getContentResolver();
		// Any MIME type starting with "video/" goes to the video collection. Every other type,
		// including an empty or unknown one, goes to the images collection.
		final Uri collection = mimeType.startsWith("video/") ? MediaStore.Video.Media.getContentUri(
				MediaStore.VOLUME_EXTERNAL_PRIMARY) : MediaStore.Images.Media.getContentUri(
						MediaStore.VOLUME_EXTERNAL_PRIMARY);
		final ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
		values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
		values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Relaybox");
		// IS_PENDING 1 keeps the new row hidden from other apps until the write finishes.
		values.put(MediaStore.MediaColumns.IS_PENDING, 1);
		final Uri uri = resolver.insert(collection, values);
		if (uri == null)
			throw new IllegalStateException("Cannot create gallery file");
		try {
			try (OutputStream output = resolver.openOutputStream(uri, "w")) {
				if (output == null)
					throw new IllegalStateException("Cannot write gallery file");
				output.write(bytes);
			}
			// The values are cleared so the update sends only IS_PENDING 0, which publishes the
			// item.
			values.clear();
			values.put(MediaStore.MediaColumns.IS_PENDING, 0);
			if (resolver.update(uri, values, null, null) < 1)
				throw new IllegalStateException("Cannot publish gallery file");
		} catch (Exception error) {
			// A failure anywhere after the insert deletes the row, so no hidden entry is left
			// behind. The original exception is then rethrown.
			resolver.delete(uri, null, null);
			throw error;
		}
	}

	/** Writes into the public Pictures folder under a free name and registers the file with the media scanner. */
	@SuppressWarnings("deprecation")
	public final void saveToPictures(final String fileName, final String mimeType, final byte[] bytes)
			throws IOException {
		final File directory = new File(
				Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				"Relaybox");
		if (!directory.isDirectory() && !directory.mkdirs())
			throw new IllegalStateException("Cannot create gallery folder");
		File file = null;
		// Requiring dot > 0 keeps a name starting with a dot, such as ".nomedia", from being split
		// into base and extension.
		final int dot = fileName.lastIndexOf('.');
		// Tries up to 10000 names: photo.jpg, then photo (1).jpg, photo (2).jpg, and so on. A name
		// without an extension gets the suffix at the end, as in clip (1). createNewFile is
		// atomic, so two saves can never claim the same name.
		for (int duplicate = 0; file == null && duplicate < 10_000; duplicate++) {
			final String candidate = duplicate == 0 ? fileName : (dot > 0 ? fileName.substring(0, dot) + " (" +
					duplicate + ")" + fileName.substring(dot) : fileName + " (" + duplicate + ')');
			final File candidateFile = new File(directory, candidate);
			if (candidateFile.createNewFile())
				file = candidateFile;
		}
		if (file == null)
			throw new IllegalStateException("No unused gallery filename");
		try (FileOutputStream output = new FileOutputStream(file)) {
			output.write(bytes);
		} catch (Exception error) {
			// Removes the partly written file before rethrowing.
			file.delete();
			throw error;
		}
		// The scan runs asynchronously with no callback, so the method returns before the gallery
		// has indexed the file.
		MediaScannerConnection.scanFile(activity, new String[] { file.getAbsolutePath() },
				new String[] { mimeType }, null);
	}
}
