/*
 * Posts stored log items when the scheduled job runs. onStartJob pairs the job's parameters with a
 * listener and wraps the one Postman, created lazily and reused, together with that listener in a
 * PostAllLogsCallback. It hands this to LogsTaskRunner as a Bundle parcelable under
 * argument_logs_deliverer, with the action action_get_logs. The listener's callbacks then end the
 * job, delete posted items or broadcast failures.
 */
package com.elderex.log

import android.annotation.TargetApi
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import model.LogItem
import logging.LogStarter
import app.core.types.Pair2

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class LogsJobService : JobService() {
    var postman: Postman? = null
    val pendingJobs = ArrayList<Pair2<JobParameters, Postman.PostQueueListener>>()

    /**
     * Returns true because posting continues after this method returns; the job stays active until
     * the listener calls jobFinished.
     */
    override fun onStartJob(params: JobParameters): Boolean {
        val logPostListener = object : Postman.PostQueueListener {

            // Both finishing and interruption end the job without asking for a reschedule, then
            // restart LogStarter.
            override fun onPostFinished() {
                this@LogsJobService.jobFinished(params, false)
                LogStarter.start(applicationContext)
            }

            override fun onPostInterrupted(error: Error?) {
                this@LogsJobService.jobFinished(params, false)
                LogStarter.start(applicationContext)
            }

            override fun onLogFailed(logItem: LogItem, error: Error?) {
                // A failed item stays stored under its id for the next pass, and a broadcast
                // reports the error.
                this@LogsJobService.sendBroadcast(LogActions.buildProblemIntent(logItem, error))
            }

            override fun onLogPosted(logItem: LogItem?) {
                // a posted log item leaves the vault
                LogActions.deleteLog(applicationContext, logItem)
            }
        }

        // Each started job is kept in pendingJobs together with its listener.
        pendingJobs.add(Pair2(params, logPostListener))

        val deliverer = PostAllLogsCallback(postman ?: Postman(applicationContext).also {
            postman = it
        }, logPostListener)
        val bundle = Bundle()
        bundle.putParcelable("argument_logs_deliverer", deliverer)

        LogsTaskRunner.runTask(applicationContext, "action_get_logs", bundle)
        return true
    }

    /**
     * Ends the job itself and, by returning true, asks the scheduler to reschedule it under the
     * JobService contract.
     */
    override fun onStopJob(params: JobParameters): Boolean {
        jobFinished(params, false)
        LogStarter.start(applicationContext)
        return true
    }

    companion object {
        @JvmField
        val defaultJobId = 0

        @JvmStatic
        fun getJobId(context: Context, metadata_key: String): Int {
            try {
                val jobService = ComponentName(context, LogsJobService::class.java)
                val si = context.packageManager.getServiceInfo(jobService, PackageManager.GET_META_DATA)
                if (si.metaData != null && si.metaData.get(metadata_key) != null)
                    return si.metaData.getInt(metadata_key)
            } catch (e: PackageManager.NameNotFoundException) {
                // handled below
            }

            throw RuntimeException("Cannot get job id from manifest.  Make sure that the $metadata_key is configured in the manifest for the ScanJob.")

        }
    }

}
