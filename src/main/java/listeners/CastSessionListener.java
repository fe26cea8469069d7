package listeners;

import app.media.VideoCastManager;

import cast.SessionCallbacks;

import g2.c_2;

/**
 * Session manager listener of the video cast channel: a session started on the picked route gets
 * the media of the choose call still waiting; a session that fails to start or ends fails that call.
 */
public final class CastSessionListener implements SessionCallbacks {
    public final int kind;
    public final VideoCastManager manager;

    public CastSessionListener(int kind, VideoCastManager manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public void onSessionStarted(c_2 session) {
        manager.attachSession(session);
        // The chooser is resolved and the load under way, so the chooser's dismissal cannot fail it.
        if (manager.pendingResult != null) {
            manager.chooserResolved = true;
            manager.loading = true;
            manager.loadMedia(manager.lastLoadArgs, manager.pendingResult);
        }
    }

    @Override
    public void onSessionStartFailed(c_2 session) {
        manager.completePending(false);
    }

    @Override
    public void onSessionEnded(c_2 session) {
        manager.completePending(false);
    }
}
