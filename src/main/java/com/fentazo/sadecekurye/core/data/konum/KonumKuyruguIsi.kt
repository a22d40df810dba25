package com.fentazo.sadecekurye.core.data.konum

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import app.callbacks.LocationQueueSync
import app.callbacks.QueueWork
import logging.Logger

/**
 * WorkManager builds this worker itself, so its dependency is fetched from the application graph.
 */
class KonumKuyruguIsi(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    companion object {
        /** Schedules the upload of the queue (unique work "sk-konum-kuyrugu", see QueueWork). */
        fun scheduleWork(context: Context) = QueueWork.scheduleWork(context)

        /** The same as scheduleWork, under the name the tracking service uses. */
        fun enqueue(context: Context) = QueueWork.scheduleWork(context)

        fun cancelWork(context: Context) = QueueWork.cancelWork(context)
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface WorkerEntryPoint {
        fun konumKuyrugu(): LocationQueueSync
    }

    override suspend fun doWork(): Result {
        // This lookup runs on every doWork call, after the worker is created.
        val queueSync = EntryPointAccessors.fromApplication(applicationContext, WorkerEntryPoint::class.java)
            .konumKuyrugu()
        // Anything not sent yet is retried on the next run
        return try {
            // A false result from flushQueue leads to a retry, not a failure.
            if (queueSync.flushQueue()) Result.success() else Result.retry()
        } catch (e: Exception) {
            // Any exception thrown by the flush is logged and turned into a retry.
            Logger.tree.error()
            Result.retry()
        }
    }
}
