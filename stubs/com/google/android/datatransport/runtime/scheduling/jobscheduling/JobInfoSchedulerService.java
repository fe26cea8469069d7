// Stand-in for the data transport's upload job service: with no uploader here, a started job is
// finished at once on the main thread.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import android.os.Looper;

import app.runnables.ActionRunnable;

public final class JobInfoSchedulerService extends JobService {
    public static int p_2;

    @Override
    public boolean onStartJob(JobParameters params) {
        new Handler(Looper.getMainLooper()).post(new ActionRunnable(19, this, params));
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
