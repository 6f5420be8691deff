/*
 * Job service that, when its job runs, launches the home screen in a new task and reports the work
 * as finished at once. schedule always uses job ID 123, so scheduling again replaces a pending
 * job.
 */
package jobs;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.galdano.seven.CategoriesActivity;

/**
 * The scheduled content update, job 123: twelve hours after it is scheduled, with a network, it
 * opens the home screen, which opens the update screen.
 */
public class UpdateScheduler extends JobService {

    public static void schedule(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The delay is 12 × 60 × 60 × 1000 = 43,200,000 ms, and the network constraint asks only
        // for some connection.
        scheduler.schedule(new JobInfo.Builder(123, new ComponentName(context, UpdateScheduler.class))
                .setMinimumLatency(12 * 60 * 60 * 1000L)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .build());
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        startActivity(new Intent(this, CategoriesActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // Returning false tells the system the work is already done, so no jobFinished call
        // follows.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
