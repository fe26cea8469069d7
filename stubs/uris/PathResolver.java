// Stand-in for the file selector plugin's file utilities.
package uris;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public final class PathResolver {
    /**
     * Copies the content into a cache folder named after the URI and returns the copy's path. A
     * display name that would leave that folder (such as "../x") is refused with
     * IllegalArgumentException.
     */
    public static String resolvePath(Context context, Uri uri) throws IOException {
        File dir = new File(context.getCacheDir(), UUID.nameUUIDFromBytes(uri.toString().getBytes()).toString());
        dir.mkdirs();
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME) >= 0) {
                name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            }
        }
        File file = new File(dir, name == null ? "file_selector" : name);
        if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
            throw new IllegalArgumentException("Trying to open path outside of the expected directory.");
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri);
                OutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        }
        return file.getPath();
    }
}
