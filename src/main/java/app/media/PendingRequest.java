package app.media;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.q_2;

import java.io.File;

import app.bridge.ChannelResult;
import app.runnables.ActionRunnable;

import o1.S_2;
import o1.V;

import transformer.EditComposition;
import transformer.ExportListener;

/**
 * Holds a file together with the reply to answer for it, so both travel as one pending unit.
 */
public final class PendingRequest implements ExportListener {
    public final q_2 session;
    public final File file;
    public final ChannelResult callback;

    public PendingRequest(q_2 session, File file, ChannelResult channelResult) {
        this.session = session;
        this.file = file;
        this.callback = channelResult;

    }

    /** The export is done: the output's bytes are the reply (an empty output answers video_empty). */
    @Override
    public void onCompleted(EditComposition composition, V result) {
        answer(new ActionRunnable(16, file, callback));
    }

    /** The export failed: the reply is video_transform with the error's message. */
    @Override
    public void onError(EditComposition composition, V result, S_2 error) {
        answer(new ActionRunnable(15, callback, error));
    }

    /** Frees the session's busy slot and replies, both on the main thread. */
    private void answer(ActionRunnable reply) {
        new Handler(Looper.getMainLooper()).post(() -> {
            session.s = null;
            reply.run();
        });
    }
}
