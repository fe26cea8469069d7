package B4;

/**
 * Answers a token call's reply from its task: a failure becomes an error, and a completed task
 * answers with its result or its error.
 */
public final class h_2 implements L2.e_2, L2.d_2 {
    public final k_2 a;

    public h_2(k_2 sink) {
        this.a = sink;
    }

    @Override
    public void e(Exception failure) {
        a.error("firebase_messaging", failure.getMessage(), null);
    }

    @Override
    public void o(L2.r_2 task) {
        if (task.f == null) {
            a.success(task.e);
        } else {
            e(task.f);
        }
    }
}
