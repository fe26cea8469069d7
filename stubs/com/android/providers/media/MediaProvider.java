// Stand-in for the device's media store (content://media): its rows in a SQLite table, its files in a folder.
package com.android.providers.media;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore.Files.FileColumns;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Unlike the device's media provider, this stub checks no ownership or write grant, so any caller
 * may insert, update or delete any row, or open it for writing.
 */
public final class MediaProvider extends ContentProvider {
    public SQLiteDatabase db;
    public File folder;

    @Override
    public boolean onCreate() {
        folder = new File(getContext().getFilesDir(), "media");
        folder.mkdirs();
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, media_type INTEGER, _display_name TEXT, mime_type TEXT,"
                + " _size INTEGER DEFAULT 0, duration INTEGER DEFAULT 0, date_added INTEGER, relative_path TEXT,"
                + " is_pending INTEGER DEFAULT 0, is_trashed INTEGER DEFAULT 0)");
        return true;
    }

    /** content://media/VOLUME/file is every row, VOLUME/images|video/media one kind, and a last id one item. */
    String where(Uri uri, String selection, List<String> args) {
        List<String> path = uri.getPathSegments();
        String where = selection == null ? "1" : "(" + selection + ")";
        if (path.size() > 2) {
            where += " AND media_type=?";
            args.add(String.valueOf(isVideo(uri) ? FileColumns.MEDIA_TYPE_VIDEO : FileColumns.MEDIA_TYPE_IMAGE));
        }
        if (path.size() > 3) {
            where += " AND _id=?";
            args.add(path.get(3));
        }
        return where;
    }

    /** A URI of the video collection or of an item in it. */
    static boolean isVideo(Uri uri) {
        return uri.getPathSegments().get(1).equals("video");
    }

    static List<String> list(String[] args) {
        return new ArrayList<>(args == null ? List.of() : Arrays.asList(args));
    }

    /**
     * Here the cancellation signal is ignored, and trashed rows are returned, which the device's
     * provider leaves out of queries by default.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal signal) {
        List<String> args = list(queryArgs.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS));
        String sql = "SELECT " + (projection == null ? "*" : String.join(",", projection)) + " FROM files WHERE "
                + where(uri, queryArgs.getString(ContentResolver.QUERY_ARG_SQL_SELECTION), args) + " ORDER BY "
                + queryArgs.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, "_id") + " LIMIT ? OFFSET ?";
        args.add(String.valueOf(queryArgs.getInt(ContentResolver.QUERY_ARG_LIMIT, -1)));
        args.add(String.valueOf(queryArgs.getInt(ContentResolver.QUERY_ARG_OFFSET)));
        return db.rawQuery(sql, args.toArray(new String[0]));
    }

    /**
     * This stub throws for the selection-string form of query, which the device's media provider
     * answers.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        throw new UnsupportedOperationException("Queries come with their arguments in a bundle");
    }

    /** The item's MIME type; null for a collection or a row not held. */
    @Override
    public String getType(Uri uri) {
        if (uri.getPathSegments().size() <= 3) {
            return null;
        }
        List<String> args = new ArrayList<>();
        try (Cursor cursor = db.query("files", new String[] { "mime_type" }, where(uri, null, args), args.toArray(new String[0]),
                null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** A new row of the collection's kind, added now; its file is written through openFile. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        values.put("media_type", isVideo(uri) ? FileColumns.MEDIA_TYPE_VIDEO : FileColumns.MEDIA_TYPE_IMAGE);
        values.put("date_added", System.currentTimeMillis() / 1000);
        return ContentUris.withAppendedId(uri, db.insert("files", null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Updating an item (as publishing it) scans its file for the size, and a video's for its duration, as the device does.
        if (uri.getPathSegments().size() > 3) {
            File file = new File(folder, uri.getLastPathSegment());
            values.put("_size", file.length());
            if (isVideo(uri)) {
                try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
                    retriever.setDataSource(file.getPath());
                    values.put("duration", retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        List<String> args = list(selectionArgs);
        return db.update("files", values, where(uri, selection, args), args.toArray(new String[0]));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (uri.getPathSegments().size() > 3) {
            new File(folder, uri.getLastPathSegment()).delete();
        }
        List<String> args = list(selectionArgs);
        return db.delete("files", where(uri, selection, args), args.toArray(new String[0]));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri, mode), ParcelFileDescriptor.parseMode(mode));
    }

    /** As an image, a photo is its file and a video a JPEG of its first frame, taken as the device does. */
    @Override
    public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts) throws FileNotFoundException {
        if (!mimeTypeFilter.equals("image/*") || !isVideo(uri)) {
            return super.openTypedAssetFile(uri, mimeTypeFilter, opts);
        }
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(file(uri, "r").getPath());
            File frame = File.createTempFile("frame", ".jpg", getContext().getCacheDir());
            try (FileOutputStream out = new FileOutputStream(frame)) {
                retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(frame, ParcelFileDescriptor.MODE_READ_ONLY);
            frame.delete();
            return new AssetFileDescriptor(descriptor, 0, AssetFileDescriptor.UNKNOWN_LENGTH);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reading an item needs the read grant of its kind; the app may write the items it inserted. */
    File file(Uri uri, String mode) throws FileNotFoundException {
        String type = getType(uri);
        if (type == null) {
            throw new FileNotFoundException(uri.toString());
        }
        // Only mode "r" checks the read grant here, so a mode such as "rw" reads without it, while
        // the device's provider still checks access.
        if (mode.equals("r") && getContext().checkCallingOrSelfPermission(type.startsWith("video/")
                ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("No read access to " + uri);
        }
        return new File(folder, uri.getLastPathSegment());
    }
}
