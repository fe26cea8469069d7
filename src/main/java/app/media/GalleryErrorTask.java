package app.media;

import app.bridge.ChannelResult;

/**
 * Answers a chat-gallery call with the error code its failure maps to, on the UI thread; after
 * the gallery is closed the late error is dropped, like a late value.
 */
public final class GalleryErrorTask implements Runnable {
    public final ChatGalleryChannel gallery;
    public final ChannelResult result;
    public final String code;
    public final Exception error;

    public GalleryErrorTask(ChatGalleryChannel gallery, ChannelResult result, String code, Exception error) {
        this.gallery = gallery;
        this.result = result;
        this.code = code;
        this.error = error;
    }

    @Override
    public void run() {
        if (gallery.closed) {
            return;
        }
        result.error(code, error.getMessage(), null);
    }
}
