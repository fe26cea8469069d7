/*
 * Drives the video transform method channel end to end through a simulated Dart caller, under
 * Robolectric with native graphics so that stroke overlays are really drawn into bitmaps. Each
 * test writes a source file, calls transform and checks the reply's code or value. Each test also
 * checks the activity's videoTransform slot s, which holds the job while it runs and is null again
 * once a call is answered. The test uses send plus await when it must look at the job before the
 * reply arrives, and the code helper when only the reply's error code matters.
 */
package app.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import d0.d0_2;

import dart.DartSide;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import o1.t0_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoTransformTest {
    private static final String CHANNEL = "ir.pushcut/video-transform";
    /**
     * A one-point stroke at the centre of the frame in normalised coordinates. On the 100 by 50
     * output, its centre falls on pixel (50, 25).
     */
    private static final Map<String, Object> DOT = Map.of("color", Color.RED, "width", 0.1,
            "points", List.of(Map.of("x", 0.5, "y", 0.5)));

    private final DartSide dart = DartSide.start();

    /**
     * Always writes to the same clip.mp4, so each call replaces the bytes that an earlier path now
     * points at.
     */
    private String clip(byte[] bytes) throws Exception {
        File file = new File(dart.activity.getFilesDir(), "clip.mp4");
        Files.write(file.toPath(), bytes);
        return file.getPath();
    }

    /**
     * Runs a transform without startMs or compress and returns only the reply's code.
     */
    private String code(Object drawing, String path, int endMs) {
        return dart.call(CHANNEL, "transform", Map.of("path", path, "endMs", endMs, "drawing", drawing)).code;
    }

    /** A compressed clip with a drawing: the output is answered and gone, the dot was drawn at the output size. */
    @Test
    public void transformsAClipWithItsDrawing() throws Exception {
        String path = clip(new byte[] { 1, 2, 3 });
        // The 200 and 100 given for this path are the source size the output is scaled from. At
        // outputHeight 50 the width becomes 100, which the bitmap checks below expect.
        dart.video(path, "200", "100", null);
        DartSide.Reply reply = dart.send(CHANNEL, "transform",
                Map.of("path", path, "startMs", 0, "endMs", 900, "compress", true, "outputHeight", 50, "drawing", List.of(DOT)));
        // The transformer is captured before awaiting, because the slot is cleared once the reply
        // arrives and the composition is still needed for the overlay check.
        t0_2 transformer = (t0_2) dart.activity.videoTransform.s;
        dart.await(reply);
        assertNull(dart.activity.videoTransform.s);
        // An empty cache directory shows that the temporary output was removed after its bytes
        // were answered.
        assertArrayEquals(new String[0], dart.activity.getCacheDir().list());
        // The second video effect on the first item of the first sequence carries the drawing
        // overlay, and its bitmap is the stroke drawn at output size.
        Bitmap frame = ((StrokeRenderer) ((d0_2) transformer.composition.sequences.get(0).get(0).effects.videoEffects.get(1)).overlays.get(0)).bitmap;
        assertEquals(100, frame.getWidth());
        assertEquals(Color.RED, frame.getPixel(50, 25));
    }

    /** Bad arguments and malformed strokes are answered before any transform starts. */
    @Test
    public void refusesBadArgumentsAndDrawings() throws Exception {
        String path = clip(new byte[] { 1 });
        // An empty path and a zero endMs are both refused as argument errors.
        assertEquals("video_args", code(List.of(), "", 900));
        assertEquals("video_args", code(List.of(), path, 0));
        // A stroke with no points, a point without y, and a list entry that is not a map are each
        // refused as drawing errors.
        assertEquals("video_drawing", code(List.of(Map.of("color", 1, "width", 0.1, "points", List.of())), path, 900));
        assertEquals("video_drawing", code(List.of(Map.of("color", 1, "width", 0.1, "points", List.of(Map.of("x", 1)))), path, 900));
        assertEquals("video_drawing", code(List.of(DOT, "stroke"), path, 900));
        // None of these refusals claims the slot.
        assertNull(dart.activity.videoTransform.s);
    }

    /** One transform at a time; every failure answers and frees the slot. */
    @Test
    public void failuresAnswerAndFreeTheSlot() throws Exception {
        String path = clip(new byte[] { 1 });
        // This call is left pending so that the slot is still taken when the next call arrives and
        // gets video_busy.
        DartSide.Reply first = dart.send(CHANNEL, "transform", Map.of("path", path, "endMs", 900));
        assertEquals("video_busy", code(List.of(), path, 900));
        // The answered value is a byte array with the one-byte source's length.
        assertEquals(1, ((byte[]) dart.await(first).value).length);
        // An unreadable source is an export error.
        assertEquals("video_transform", code(List.of(), path + ".gone", 900));
        // An empty output.
        assertEquals("video_empty", code(List.of(), clip(new byte[0]), 900));
        assertNull(dart.activity.videoTransform.s);
        // An output that cannot be opened fails the start.
        File cache = dart.activity.getCacheDir();
        // Replacing the cache directory with a plain file of the same name means no output file
        // can be created there.
        for (File file : cache.listFiles()) {
            file.delete();
        }
        cache.delete();
        cache.createNewFile();
        assertEquals("video_transform", code(List.of(), path, 900));
        assertNull(dart.activity.videoTransform.s);
    }
}
