package app.media;

import android.support.v4.media.session.q_2;

import java.io.File;

import reply.ChannelResult;

/**
 * Holds a file together with the reply to answer for it, so both travel as one pending unit.
 */
public final class PendingRequest {
    public final q_2 session;
    public final File file;
    public final ChannelResult callback;

    public PendingRequest(q_2 mediaProjection, File file, ChannelResult channelResult) {
        this.session = mediaProjection;
        this.file = file;
        this.callback = channelResult;

    }
}
