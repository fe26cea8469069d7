/*
 * Runs one media-store operation, chosen by kind, as a Callable for a ChatGalleryChannel and a
 * request. Kind 0 returns one page of images and videos with a hasMore flag, and kind 1 returns a
 * 240x240 JPEG thumbnail. Kind 2 returns the media bytes from the channel's readMedia. Any other
 * kind returns those bytes plus the path of a cache file they were written to. The operations read
 * their arguments from the request, some resolving media URIs through
 * ChatGalleryChannel.parseMediaUri, and any throwable is passed straight out of call.
 */
package app.media;

import C4.o_2;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import java.util.concurrent.Callable;
import kotlin.Pair;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Size;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class MediaTask implements Callable {
    public final ChatGalleryChannel source;
    public final o_2 request;
    public final int kind;

    public MediaTask(ChatGalleryChannel source, o_2 request, int kind) {
        this.kind = kind;
        this.source = source;
        this.request = request;
    }

    @Override
    public Object call() {
        try {
            switch (kind) {
                case 0:
                    return list(this.source, this.request);
                case 1:
                    return thumbnail(this.source, this.request);
                case 2:
                    return read(this.source, this.request);
                default:
                    return readVideo(this.source, this.request);
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the throwable unchanged, checked or not, without wrapping it;
            // the throw in front only tells the compiler that this branch ends.
            throw sneakyThrow(thrown);
        }
    }

    private static Map list(ChatGalleryChannel channel, o_2 methodCall) throws Throwable {
        Intrinsics.checkNotNull(methodCall);
        // Without a granted permission the caller gets an empty page with hasMore false instead of
        // an error.
        if (!Intrinsics.areEqual(channel.getPermissionState().get("granted"), Boolean.TRUE)) {
            return MapsKt.mapOf(new Pair("items", CollectionsKt.emptyList()), new Pair("hasMore", Boolean.FALSE));
        }
        Number number = (Number) methodCall.a("offset");
        // A missing offset means 0, and a negative one is clamped to 0.
        int intValue = number != null ? number.intValue() : 0;
        if (intValue < 0) {
            intValue = 0;
        }
        Number number2 = (Number) methodCall.a("limit");
        // A missing limit defaults to 60, and any value is forced into 1..120, e.g. 500 becomes
        // 120 and 0 becomes 1.
        int limit = RangesKt.coerceIn(number2 != null ? number2.intValue() : 60, 1, 120);
        Uri contentUri = MediaStore.Files.getContentUri("external");
        String[] strArr = {"_id", "media_type", "_display_name", "mime_type", "_size", "duration"};
        StringBuilder sb = new StringBuilder("media_type IN (?,?)");
        // The is_pending and is_trashed filters are added only on SDK levels where those columns
        // exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            sb.append(" AND is_pending=0");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            sb.append(" AND is_trashed=0");
        }
        String sb2 = sb.toString();
        // These bind to the two placeholders: media type 1 for images and 3 for videos.
        String[] strArr2 = {"1", "3"};
        ContentResolver contentResolver = channel.activity.getContentResolver();
        // One extra row is fetched to tell whether more items follow
        Cursor mediaCursor;
        // From SDK O on, selection, sort, limit and offset go in a query-args Bundle; older levels
        // append LIMIT and OFFSET to the sort-order string. Sorting by _id after date_added gives
        // rows with equal dates a fixed order, so successive pages neither overlap nor skip rows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Bundle bundle = new Bundle();
            bundle.putString("android:query-arg-sql-selection", sb2);
            bundle.putStringArray("android:query-arg-sql-selection-args", strArr2);
            bundle.putString("android:query-arg-sql-sort-order", "date_added DESC, _id DESC");
            bundle.putInt("android:query-arg-limit", limit + 1);
            bundle.putInt("android:query-arg-offset", intValue);
            mediaCursor = contentResolver.query(contentUri, strArr, bundle, null);
        } else {
            mediaCursor = contentResolver.query(contentUri, strArr, sb2, strArr2, "date_added DESC, _id DESC LIMIT " + (limit + 1) + " OFFSET " + intValue);
        }
        ArrayList arrayList = new ArrayList();
        if (mediaCursor != null) {
            try {
                Cursor cursor = mediaCursor;
                int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_id");
                int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("media_type");
                int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("_display_name");
                int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("mime_type");
                int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("_size");
                int columnIndexOrThrow6 = cursor.getColumnIndexOrThrow("duration");
                // The size check stops after limit + 1 rows, e.g. 61 for limit 60, even if the
                // cursor yields more.
                while (cursor.moveToNext() && arrayList.size() <= limit) {
                    long j = cursor.getLong(columnIndexOrThrow);
                    boolean z = cursor.getInt(columnIndexOrThrow2) == 3;
                    // Media type 3 gets a video content URI and anything else an image URI, both
                    // ending in the row id.
                    Uri withAppendedId = ContentUris.withAppendedId(z ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, j);
                    Pair uriPair = new Pair("uri", withAppendedId.toString());
                    String string = cursor.getString(columnIndexOrThrow3);
                    // A null name falls back to the id plus an extension matching the video flag,
                    // and a null MIME type to the matching default type.
                    Pair namePair = new Pair("name", string == null ? j + (z ? ".mp4" : ".jpg") : string);
                    String string2 = cursor.getString(columnIndexOrThrow4);
                    String str3 = string2 == null ? z ? "video/mp4" : "image/jpeg" : string2;
                    Pair[] pairs = new Pair[6];
                    pairs[0] = uriPair;
                    pairs[1] = namePair;
                    pairs[2] = new Pair("mime", str3);
                    pairs[3] = new Pair("size", Long.valueOf(cursor.getLong(columnIndexOrThrow5)));
                    pairs[4] = new Pair("video", Boolean.valueOf(z));
                    pairs[5] = new Pair("duration", Long.valueOf(cursor.getLong(columnIndexOrThrow6)));
                    arrayList.add(MapsKt.mapOf(pairs));
                }
            } catch (Throwable th) {
                // On failure the cursor is closed with the error attached before rethrowing; on
                // the normal path it is closed after the loop.
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(mediaCursor, th);
                }
            }
            mediaCursor.close();
        }
        if (limit < 0) {
            throw new IllegalArgumentException(("Requested element count " + limit + " is less than zero.").toString());
        }
        List items;
        if (limit == 0) {
            items = CollectionsKt.emptyList();
        } else if (limit >= arrayList.size()) {
            items = CollectionsKt.toList(arrayList);
        } else if (limit != 1) {
            ArrayList firstItems = new ArrayList(limit);
            int count = 0;
            for (Object item : arrayList) {
                firstItems.add(item);
                if (++count == limit) {
                    break;
                }
            }
            int size = firstItems.size();
            items = size != 0 ? size != 1 ? firstItems : CollectionsKt.listOf(firstItems.get(0)) : CollectionsKt.emptyList();
        } else {
            items = CollectionsKt.listOf(CollectionsKt.first(arrayList));
        }
        // hasMore is true only when the probe row arrived; e.g. limit 60 with 61 rows gives 60
        // items and true, while 40 rows give 40 items and false.
        return MapsKt.mapOf(new Pair("items", items), new Pair("hasMore", Boolean.valueOf(arrayList.size() > limit)));
    }

    private static byte[] thumbnail(ChatGalleryChannel channel, o_2 methodCall) throws Throwable {
        Intrinsics.checkNotNull(methodCall);
        Uri parseMediaUri = ChatGalleryChannel.parseMediaUri(methodCall);
        ContentResolver contentResolver = channel.activity.getContentResolver();
        Bitmap bitmap;
        // From SDK Q on the resolver scales the thumbnail itself. Older levels choose video or
        // image mini thumbnails by the URI's second path segment; e.g. external/video/media/42 has
        // video there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            bitmap = contentResolver.loadThumbnail(parseMediaUri, new Size(240, 240), null);
        } else {
            long parseId = ContentUris.parseId(parseMediaUri);
            bitmap = Intrinsics.areEqual(parseMediaUri.getPathSegments().get(1), "video") ? MediaStore.Video.Thumbnails.getThumbnail(contentResolver, parseId, MediaStore.Video.Thumbnails.MINI_KIND, null) : MediaStore.Images.Thumbnails.getThumbnail(contentResolver, parseId, MediaStore.Images.Thumbnails.MINI_KIND, null);
        }
        if (bitmap == null) {
            // A missing thumbnail yields null rather than an exception.
            return null;
        }
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] byteArray;
            try {
                // JPEG at quality 75; the outer finally recycles the bitmap after the bytes are
                // taken, whether or not compression succeeds.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 75, byteArrayOutputStream);
                byteArray = byteArrayOutputStream.toByteArray();
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(byteArrayOutputStream, th);
                }
            }
            byteArrayOutputStream.close();
            return byteArray;
        } finally {
            bitmap.recycle();
        }
    }

    private static byte[] read(ChatGalleryChannel channel, o_2 methodCall) throws Throwable {
        Intrinsics.checkNotNull(methodCall);
        return channel.readMedia(methodCall);
    }

    private static Map readVideo(ChatGalleryChannel channel, o_2 methodCall) throws Throwable {
        Intrinsics.checkNotNull(methodCall);
        // Only URIs whose second path segment is video pass, so image URIs fail before any bytes
        // are read.
        if (!Intrinsics.areEqual(ChatGalleryChannel.parseMediaUri(methodCall).getPathSegments().get(1), "video")) {
            throw new IllegalArgumentException("Not a video");
        }
        // The whole file is held in memory, both for writing and for the returned map.
        byte[] readMedia = channel.readMedia(methodCall);
        File file = new File(channel.activity.getCacheDir(), "chat-video");
        file.mkdirs();
        // A random UUID in the prefix keeps names distinct. mkdirs runs first so the directory
        // exists, and its false result when the directory already exists is ignored.
        File createTempFile = File.createTempFile("chat-video-" + UUID.randomUUID() + "-", ".mp4", file);
        Intrinsics.checkNotNull(createTempFile);
        FileOutputStream fileOutputStream = new FileOutputStream(createTempFile);
        try {
            fileOutputStream.write(readMedia);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(fileOutputStream, th);
            }
        }
        fileOutputStream.close();
        // The temporary file stays in the cache directory; the map gives the caller both the bytes
        // and its absolute path.
        return MapsKt.mapOf(new Pair("bytes", readMedia), new Pair("path", createTempFile.getAbsolutePath()));
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
