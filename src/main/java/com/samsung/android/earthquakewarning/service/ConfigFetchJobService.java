/*
 * Defines a job service that hands each scheduled job to a UiTaskRunnable on the primary executor.
 * Because onStartJob returns true, the job stays open after the call returns.
 */
package com.samsung.android.earthquakewarning.service;

import app.ui.UiTaskRunnable;

import app.analytics.TaskWrapper;

import android.app.job.JobParameters;
import android.app.job.JobService;

import java.util.concurrent.Executor;

public class ConfigFetchJobService extends JobService {
    public static final int jobId = 0;

    @Override
    public final boolean onStartJob(final JobParameters jobParameters) {
        ((Executor) TaskWrapper.getInstance().primary).execute(new UiTaskRunnable(this, 1, jobParameters));
        // Returning true tells JobScheduler that the work goes on asynchronously and the job ends
        // only when jobFinished is called with these parameters.
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        // Returning false asks JobScheduler not to reschedule a job that the system stops early.
        return false;
    }
}
