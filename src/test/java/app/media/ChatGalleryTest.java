/*
 * Robolectric tests for the chat gallery channel, driven through DartSide, which starts the
 * activity, sends method calls and fakes media rows and permission answers. The tests cover the
 * access check and the single open permission request, paging the media list newest first, and
 * JPEG thumbnails for photos and video frames. They also cover reads under a byte cap, temp video
 * files and their deletion, the URI checks, and dropping replies once the activity is gone.
 */
package app.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import dart.DartSide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatGalleryTest {
    /**
     * Channel that every call in this class goes to.
     */
    static final String G = "ir.pushcut/chat-gallery";
    DartSide dart;
    /**
     * Twelve bytes of content, so the size checks can be aimed right at the boundary: maxBytes 12
     * passes, 11 fails.
     */
    final byte[] bytes = "twelve bytes".getBytes();

    @Before
    public void start() {
        dart = DartSide.start();
    }

    /**
     * DartSide.args turns alternating key and value arguments into the argument map, and dart.call
     * returns the finished reply.
     */
    DartSide.Reply call(String method, Object... args) {
        return dart.call(G, method, DartSide.args(args));
    }

    @Test
    public void requestAccessAsksOnce() {
        // Before any request, access reads as not granted but limited.
        assertEquals("{granted: false, limited: true}", call("access").toString());
        // The first request stays open until the permission answer comes. A second request
        // meanwhile gets busy, and the open one then resolves as granted.
        DartSide.Reply asked = dart.send(G, "requestAccess", null);
        assertEquals("busy", call("requestAccess").code);
        dart.answerPermission(true);
        assertEquals("{granted: true, limited: false}", dart.await(asked).toString());
    }

    @Test
    public void listPagesNewestFirstWithPermission() throws Exception {
        dart.addMedia("image/jpeg", bytes, "a.jpg");
        dart.addMedia("video/mp4", bytes, "b.mp4");
        dart.addMedia("image/png", bytes, "c.png");
        // Without media permission the list is empty rather than an error.
        assertEquals("{items: [], hasMore: false}", call("list").toString());
        dart.grantMedia();
        // Newest first by id: c.png at 3, then b.mp4 at 2. hasMore is true because a.jpg is still
        // left.
        assertEquals("{items: [{uri: \"content://media/external/images/media/3\", name: \"c.png\", mime: \"image/png\", size: 12, "
                + "video: false, duration: 0}, {uri: \"content://media/external/video/media/2\", name: \"b.mp4\", mime: \"video/mp4\", "
                + "size: 12, video: true, duration: 0}], hasMore: true}", call("list", "limit", 2).toString());
        // Offset 2 with limit 2 reaches the last item, so hasMore turns false.
        assertEquals(false, ((Map) call("list", "limit", 2, "offset", 2).value).get("hasMore"));
    }

    @Test
    public void limitIsHeldTo1To120() throws Exception {
        dart.grantMedia();
        for (int i = 0; i < 121; i++) {
            dart.addMedia("image/jpeg", bytes, i + ".jpg");
        }
        // A limit of 0 is raised to 1 and 500 is cut to 120. With 121 items at least one always
        // remains, so hasMore stays true.
        for (int[] limit : new int[][] { { 0, 1 }, { 500, 120 } }) {
            Map page = (Map) call("list", "limit", limit[0]).value;
            assertEquals(limit[1], ((List) page.get("items")).size());
            assertEquals(true, page.get("hasMore"));
        }
    }

    @Test
    public void thumbnailIsASmallJpeg() throws Exception {
        dart.grantMedia();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = dart.addMedia("image/png", png.toByteArray(), "p.png");
        byte[] jpeg = (byte[]) call("thumbnail", "uri", uri.toString()).value;
        // The second byte of the JPEG start-of-image marker, showing the PNG source came back as
        // JPEG.
        assertEquals((byte) 0xD8, jpeg[1]);
        // The thumbnail is 240 px wide, half the 480 px source.
        assertEquals(240, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());
    }

    @Test
    public void videoIsListedWithItsDurationAndAFrameAsThumbnail() throws Exception {
        dart.grantMedia();
        Uri uri = dart.addMedia("video/mp4", bytes, "v.mp4", new String[] { "1280", "720", "4000" });
        // The last metadata value comes back as the listed duration.
        assertEquals(4000L, ((Map) ((List) ((Map) call("list").value).get("items")).get(0)).get("duration"));
        byte[] jpeg = (byte[]) call("thumbnail", "uri", uri.toString()).value;
        assertEquals((byte) 0xD8, jpeg[1]);
        // The video frame becomes a 256 px wide JPEG.
        assertEquals(256, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());
    }

    @Test
    public void readGivesTheBytesUpToMaxBytes() throws Exception {
        String uri = dart.addMedia("image/jpeg", bytes, "a.jpg").toString();
        // Reading needs media permission and fails with access_denied before it is granted.
        assertEquals("access_denied", call("read", "uri", uri).code);
        dart.grantMedia();
        // maxBytes equal to the size returns every byte, while one less gives too_large.
        assertArrayEquals(bytes, (byte[]) call("read", "uri", uri, "maxBytes", 12).value);
        assertEquals("too_large", call("read", "uri", uri, "maxBytes", 11).code);
    }

    @Test
    public void readVideoCachesAFileForDeleteVideoTemp() throws Exception {
        dart.grantMedia();
        String video = dart.addMedia("video/mp4", bytes, "v.mp4").toString();
        // readVideo returns the bytes and a cache file holding the same bytes. deleteVideoTemp
        // then removes that file and answers true.
        Map read = (Map) call("readVideo", "uri", video, "maxBytes", 12).value;
        File file = new File((String) read.get("path"));
        assertArrayEquals(bytes, (byte[]) read.get("bytes"));
        assertArrayEquals(bytes, Files.readAllBytes(file.toPath()));
        assertEquals(true, call("deleteVideoTemp", "path", file.getPath()).value);
        assertFalse(file.exists());
        String image = dart.addMedia("image/jpeg", bytes, "a.jpg").toString();
        // An image URI is refused by readVideo.
        assertEquals("error gallery: Not a video", call("readVideo", "uri", image, "maxBytes", 12).toString());
    }

    @Test
    public void onlyDeviceMediaUrisAreRead() {
        // Each URI is refused for its own reason. The file scheme or another authority is not
        // device media. Audio, a wrong segment or no id is not a photo or video. An extra segment
        // after the id counts as a missing media id.
        String[][] cases = { { "file:///e/images/media/1", "Not a device media URI" }, { "content://x/e/images/media/1", "Not a device media URI" },
                { "content://media/e/audio/media/1", "Not a photo or video" }, { "content://media/e/images/x/1", "Not a photo or video" },
                { "content://media/e/images/media", "Not a photo or video" }, { "content://media/e/images/media/1/x", "Missing media id" } };
        for (String[] item : cases) {
            assertEquals("error gallery: " + item[1], call("thumbnail", "uri", item[0]).toString());
        }
        // With no uri at all, the reply is Missing media.
        assertEquals("error gallery: Missing media", call("read", "maxBytes", 1).toString());
    }

    @Test
    public void deleteVideoTempDeletesOnlyItsFiles() throws Exception {
        File cache = dart.activity.getCacheDir();
        File dir = new File(cache, "chat-video/sub");
        dir.mkdirs();
        // Three files must be refused and kept: one in chat-video without the chat-video- prefix,
        // a prefixed one in the cache root, and a prefixed one in a subfolder.
        File[] kept = { new File(dir.getParentFile(), "other.mp4"), new File(cache, "chat-video-a.mp4"), new File(dir, "chat-video-b.mp4") };
        for (File file : kept) {
            file.createNewFile();
            assertEquals(false, call("deleteVideoTemp", "path", file.getPath()).value);
        }
        // A path that climbs back out to the cache root with .. is refused too.
        assertEquals(false, call("deleteVideoTemp", "path", dir + "/../../chat-video-a.mp4").value);
        // A call with no path answers false.
        assertEquals(false, call("deleteVideoTemp").value);
        for (File file : kept) {
            assertTrue(file.exists());
        }
        // A prefixed name directly in chat-video answers true even though no such file exists.
        assertEquals(true, call("deleteVideoTemp", "path", dir.getParent() + "/chat-video-gone.mp4").value);
    }

    @Test
    public void lateResultsAfterCloseAreDropped() throws Exception {
        dart.grantMedia();
        String uri = dart.addMedia("image/jpeg", bytes, "a.jpg").toString();
        DartSide.Reply value = dart.send(G, "read", Map.of("uri", uri));
        DartSide.Reply error = dart.send(G, "read", Map.of("uri", uri + "9"));
        // The activity is destroyed before both reads finish, so neither the value nor the error
        // reaches Dart, even after dart.pump(500).
        dart.controller.pause().stop().destroy();
        dart.pump(500);
        assertFalse(value.done || error.done);
    }
}
