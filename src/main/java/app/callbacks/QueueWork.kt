/*
 * Starts and stops one WorkManager job that runs KonumKuyruguIsi, keyed by the unique name
 * sk-konum-kuyrugu. Both methods must use the same name so that cancelWork reaches the job that
 * scheduleWork enqueued.
 */
package app.callbacks

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import logging.Logger as PoolHolder
import com.fentazo.sadecekurye.core.data.konum.KonumKuyruguIsi
import java.util.concurrent.TimeUnit

object QueueWork {
    fun scheduleWork(context: Context) {
        // The job runs only while a network is connected. Retries back off exponentially from 30
        // seconds, so the waits go 30, 60, 120 seconds and so on.
        val request = OneTimeWorkRequestBuilder<KonumKuyruguIsi>()
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30L, TimeUnit.SECONDS)
            .build()

        runCatching {
            // KEEP leaves a job that is already pending or running in place and drops this
            // request, so repeated calls don't stack jobs.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "sk-konum-kuyrugu",
                ExistingWorkPolicy.KEEP,
                request
            )
        }.onFailure {
            // If getInstance or the enqueue throws, the failure is logged here and never reaches
            // the caller.
            PoolHolder.sharedPool.logFatal()
        }
    }

    fun cancelWork(context: Context) {
        runCatching {
            WorkManager.getInstance(context).cancelUniqueWork("sk-konum-kuyrugu")
        }.onFailure {
            PoolHolder.sharedPool.logFatal()
        }
    }
}
