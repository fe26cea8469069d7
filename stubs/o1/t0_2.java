// Stand-in for media3's Transformer: no encoding; it writes the clip's source bytes to the output,
// asks a drawing overlay for its frame, and reports completion or an export error to its listeners.
package o1;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import app.media.StrokeRenderer;

import com.google.common.io.ByteStreams;

import d0.d0_2;
import d0.f0_2;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import render.BitmapSource;
import transformer.EditComposition;
import transformer.ExportListener;
import transformer.ListenerSet;

public final class t0_2 {
    public final Context a;
    public final ListenerSet i;
    public EditComposition composition;

    public t0_2(Context a, X0.f_2 d, Object e, Object f, Object g, Object h, ListenerSet i, Object j, Object k,
            Object l, x_2 m, Object n, Object o, Object p, Object q) {
        this.a = a;
        this.i = i;
    }

    /** Starts the export; an output that cannot be opened fails the start itself. */
    public void d(A_2 item, String path) throws IOException {
        composition = new EditComposition(List.of(List.of(item)));
        FileOutputStream out = new FileOutputStream(path);
        try (out; InputStream in = a.getContentResolver().openInputStream(item.mediaItem.localConfiguration.uri)) {
            ByteStreams.copy(in, out);
            f0_2 presentation = null;
            for (Object effect : item.effects.videoEffects) {
                if (effect instanceof f0_2) {
                    presentation = (f0_2) effect;
                } else if (effect instanceof d0_2) {
                    draw(item, presentation, (d0_2) effect);
                }
            }
        } catch (Exception e) {
            r(new T_2().a(), new S_2(e.toString(), e, e instanceof IOException ? 2000 : 1000));
            return;
        }
        for (ExportListener listener : i.listeners) {
            listener.onCompleted(composition, new T_2().a());
        }
    }

    /** Sizes the overlays to the source frame (scaled by the presentation) and asks each for its frame. */
    void draw(A_2 item, f0_2 presentation, d0_2 overlay) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(a, item.mediaItem.localConfiguration.uri);
        int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        retriever.release();
        if (presentation != null) {
            width = presentation.width == -1 ? Math.round((float) width * presentation.height / height) : presentation.width;
            height = presentation.height;
        }
        for (Object source : overlay.overlays) {
            if (source instanceof StrokeRenderer) {
                ((StrokeRenderer) source).width = width;
                ((StrokeRenderer) source).height = height;
            }
            ((BitmapSource) source).renderBitmap();
        }
    }

    /** Reports an export error with its result to every listener. */
    public void r(V result, S_2 error) {
        for (ExportListener listener : i.listeners) {
            listener.onError(composition, result, error);
        }
    }
}
