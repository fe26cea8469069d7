/*
 * Robolectric tests for three channels driven through DartSide: saving media to the shared store,
 * a save-as picker plus opening cached files in another app, and reading inserted content. The
 * tests check argument validation, how names are cleaned and cut, and the store row a save leaves.
 * They also cover the permission path below Android 10, free names in the pictures folder, picker
 * outcomes, which files openMedia accepts, and the 10 MiB image cap.
 */
package app.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import dart.DartSide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SaveAndOpenMediaTest {
    /**
     * Channel names that route the calls to the three handlers.
     */
    static final String SAVE = "ir.pushcut/media-save", OPEN = "ir.pushcut/media-open", INSERTED = "ir.pushcut/inserted-content";
    DartSide dart;
    final byte[] bytes = "twelve bytes".getBytes();

    @Before
    public void start() {
        dart = DartSide.start();
    }

    /**
     * send returns at once with an open reply, and call waits until that reply is done.
     */
    DartSide.Reply send(String channel, String method, Object... args) {
        return dart.send(channel, method, DartSide.args(args));
    }

    DartSide.Reply call(String channel, String method, Object... args) {
        return dart.await(send(channel, method, args));
    }

    String rows() {
        // Joins every row of the fake store's files table into one string of name, media type,
        // size, pending flag and relative path. group_concat over no rows gives null.
        return DatabaseUtils.stringForQuery(dart.store.db, "SELECT group_concat(_display_name || ' ' || media_type || ' ' || _size || ' ' "
                + "|| is_pending || ' ' || relative_path) FROM files", null);
    }

    @Test
    public void saveWritesAPublishedItem() throws Exception {
        assertEquals(true, call(SAVE, "requestAccess").value);
        assertEquals(true, call(SAVE, "save", "bytes", bytes, "name", "a/b\\c\n.mp4", "mime", "video/mp4").value);
        // The slashes, the backslash and the newline all become underscores. The row is media type
        // 3, 12 bytes, no longer pending, under the app's Pictures subfolder.
        assertEquals("a_b_c_.mp4 3 12 0 Pictures/Relaybox", rows());
        // The fake store keeps the bytes in a file named 1.
        assertArrayEquals(bytes, Files.readAllBytes(new File(dart.store.folder, "1").toPath()));
    }

    @Test
    public void saveChecksArgumentsAndLeavesNoRowOnFailure() {
        // Empty bytes, missing bytes, a blank name and a non-media mime each fail with args.
        Object[][] wrong = { { "bytes", new byte[0] }, { "name", "a.jpg" }, { "bytes", bytes, "name", " " },
                { "bytes", bytes, "mime", "text/plain" } };
        for (Object[] args : wrong) {
            assertEquals("args", call(SAVE, "save", args).code);
        }
        File folder = dart.store.folder;
        // With the store pointed at a folder that does not exist, the write fails and no row is
        // left behind.
        dart.store.folder = new File(folder, "missing");
        assertEquals("write", call(SAVE, "save", "bytes", bytes).code);
        assertNull(rows());
        dart.store.folder = folder;
        // A 200-character name is cut to 180, and with no mime given the row is media type 1.
        assertEquals(true, call(SAVE, "save", "bytes", bytes, "name", "x".repeat(200)).value);
        assertEquals("x".repeat(180) + " 1 12 0 Pictures/Relaybox", rows());
    }

    @Test
    public void closeFailsEveryOutstandingSave() {
        DartSide.Reply save = send(SAVE, "save", "bytes", bytes);
        // Destroying the activity answers the unfinished save with closed.
        dart.controller.pause().stop().destroy();
        assertEquals("closed", dart.await(save).code);
    }

    @Test
    public void beforeAndroid10RequestAccessAsksOnce() {
        // Pretends to run on API 28, below Android 10, where requestAccess waits for a permission
        // answer. The finally block puts 35 back.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            DartSide.Reply asked = send(SAVE, "requestAccess");
            // While the first request waits, a second gets busy and save is refused with
            // access_denied. Answering true then resolves the first request.
            assertEquals("busy", call(SAVE, "requestAccess").code);
            assertEquals("access_denied", call(SAVE, "save", "bytes", bytes).code);
            dart.answerPermission(true);
            assertEquals(true, dart.await(asked).value);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void saveToPicturesTakesAFreeNameAndScansIt() throws Exception {
        // A repeated a.jpg becomes a (1).jpg. The dot-leading name .x gets (1) added at the end.
        // Every saved path goes to the media scanner.
        for (String name : new String[] { "a.jpg", "a.jpg", ".x", ".x" }) {
            dart.activity.gallerySaver.saveToPictures(name, "image/jpeg", bytes);
        }
        String dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Relaybox") + "/";
        assertArrayEquals(bytes, Files.readAllBytes(new File(dir + "a (1).jpg").toPath()));
        assertEquals(Set.of(dir + "a.jpg", dir + "a (1).jpg", dir + ".x", dir + ".x (1)"), ShadowMediaScannerConnection.getSavedPaths());
    }

    @Test
    public void saveAsWritesThePickedDocument() throws Exception {
        File document = new File(dart.activity.getCacheDir(), "picked.mp4");
        DartSide.Reply save = send(OPEN, "saveAs", "bytes", bytes, "name", "v.mp4", "mime", "video/mp4");
        // saveAs starts the create-document screen. Once a file URI is picked, the bytes are
        // written there and the call answers true.
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, shadowOf(dart.activity).peekNextStartedActivityForResult().intent.getAction());
        dart.pick(Uri.fromFile(document));
        assertEquals(true, dart.await(save).value);
        assertArrayEquals(bytes, Files.readAllBytes(document.toPath()));
    }

    @Test
    public void saveAsAnswersFalseWriteOrPicker() {
        // Starting a second saveAs replaces the first, which answers false, and a null pick, as on
        // cancel, also answers false.
        DartSide.Reply replaced = send(OPEN, "saveAs", "bytes", bytes);
        DartSide.Reply cancelled = send(OPEN, "saveAs", "bytes", bytes);
        assertEquals(false, dart.await(replaced).value);
        dart.pick(null);
        assertEquals(false, dart.await(cancelled).value);
        DartSide.Reply unwritable = send(OPEN, "saveAs", "bytes", bytes);
        // A picked URI that cannot be opened for writing gives write.
        dart.pick(Uri.parse("content://media/external/images/media/9"));
        assertEquals("write", dart.await(unwritable).code);
        // checkActivities(true) makes starting an unresolvable activity throw, so saveAs reports
        // picker.
        shadowOf(dart.activity.getApplication()).checkActivities(true);
        assertEquals("picker", call(OPEN, "saveAs", "bytes", bytes).code);
    }

    @Test
    public void openMediaOpensOnlyItsCacheFiles() throws Exception {
        File dir = new File(dart.activity.getCacheDir(), "pushcut-open-media");
        dir.mkdirs();
        new File(dir, "v.mp4").createNewFile();
        new File(dir.getParent(), "w.mp4").createNewFile();
        // openMedia answers null and starts a chooser. Its inner intent carries a content URI for
        // the file under the provider's cache path.
        assertEquals("null", call(OPEN, "openMedia", "path", dir + "/v.mp4").toString());
        Intent chooser = shadowOf(dart.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("content://ir.pushcut.pushcut_client.provider/cache/pushcut-open-media/v.mp4",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
        // A file outside pushcut-open-media, a .. path that escapes it, and a file that does not
        // exist all fail with open_media.
        for (String path : new String[] { dir.getParent() + "/w.mp4", dir + "/../w.mp4", dir + "/x.mp4" }) {
            assertEquals("open_media", call(OPEN, "openMedia", "path", path).code);
        }
    }

    @Test
    public void insertedContentReadsImagesUpTo10MiB() throws Exception {
        dart.grantMedia();
        // 10 << 20 is exactly 10 MiB, so the second image is one byte over.
        String[] uris = { dart.addMedia("image/png", new byte[10 << 20], "a.png").toString(),
                dart.addMedia("image/png", new byte[(10 << 20) + 1], "b.png").toString(),
                dart.addMedia("video/mp4", bytes, "c.mp4").toString() };
        // The cap is inclusive. One byte over, or a non-image, gives a content error, and a
        // missing uri gives uri.
        assertEquals(10 << 20, ((byte[]) call(INSERTED, "read", "uri", uris[0]).value).length);
        assertEquals("error content: image exceeds 10 MiB", call(INSERTED, "read", "uri", uris[1]).toString());
        assertEquals("error content: inserted content is not an image", call(INSERTED, "read", "uri", uris[2]).toString());
        assertEquals("uri", call(INSERTED, "read").code);
    }
}
