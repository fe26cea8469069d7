package app.media;

import B4.k_2;

/**
 * Answers a token call's reply from its task: a failure becomes an error, and a completed task
 * answers with its result or its error.
 */
public final class TokenTaskListener implements L2.e_2, L2.d_2 {
    public final k_2 reply;

    public TokenTaskListener(k_2 reply) {
        this.reply = reply;
    }

    @Override
    public void e(Exception failure) {
        reply.error("firebase_messaging", failure.getMessage(), null);
    }

    @Override
    public void o(L2.r_2 task) {
        if (task.f == null) {
            reply.success(task.e);
        } else {
            e(task.f);
        }
    }
}
