/*
 * Runs the location-queue worker through WorkManager's test driver against the stub Backend.
 * QueueTestApp answers the generated component lookup with an object implementing
 * KonumKuyruguIsi.WorkerEntryPoint, which hands the worker the LocationQueueSync built in setUp.
 * setUp must initialise the test WorkManager before that sync is used, since enqueueing a fix
 * schedules the unique upload work. Tests queue fixes and release the work with runQueueWork. They
 * then compare the pending count and, on success, the back end's point count for today.
 */
package com.fentazo.sadecekurye.core.data.konum

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.callbacks.LocationPayload
import app.callbacks.LocationQueueSync
import com.fentazo.sadecekurye.core.data.remote.CourierTodayApiService
import com.fentazo.sadecekurye.core.data.remote.KonumApiService
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Backend
import testsupport.BackendApis

/** Hands the worker its queue the way the application graph does (KonumKuyruguIsi.WorkerEntryPoint). */
class QueueTestApp : Application(), GeneratedComponentManager<Any> {
    /**
     * Assigned in setUp; the entry point reads it only when the worker runs, so it must be set
     * before any work is released.
     */
    lateinit var sync: LocationQueueSync
    override fun generatedComponent(): Any = object : GeneratedComponent, KonumKuyruguIsi.WorkerEntryPoint {
        override fun konumKuyrugu() = sync
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = QueueTestApp::class)
class KonumKuyruguIsiTest {
    private val backend = Backend()
    private val app = ApplicationProvider.getApplicationContext<QueueTestApp>()
    /**
     * allowMainThreadQueries lets the queue database be read and written from the test's own
     * thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(app as Context, KonumKuyruguVeritabani::class.java).allowMainThreadQueries().build()
    private lateinit var apis: BackendApis

    @Before
    fun setUp() {
        // SynchronousExecutor runs WorkManager's internal tasks on the calling thread instead of a
        // background pool.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        apis = BackendApis(backend, backend.issueToken("Courier"))
        app.sync = LocationQueueSync(app, db.konumDao(), apis.create(KonumApiService::class.java))
    }

    @After
    fun tearDown() { db.close(); backend.shutdown() }

    private fun runQueueWork(): WorkInfo {
        // Expects exactly one work entry under the unique name, created when a fix was enqueued;
        // single() throws if there is none or more than one.
        val info = WorkManager.getInstance(app).getWorkInfosForUniqueWork("sk-konum-kuyrugu").get().single()
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(info.id)
        var now = info
        // Polls up to 100 times at 50 ms, about five seconds in all. It stops when the work has
        // finished, or has run at least once and is back in ENQUEUED, which is how a retry shows.
        for (i in 0 until 100) {
            now = WorkManager.getInstance(app).getWorkInfoById(info.id).get()!!
            if (now.state.isFinished || now.runAttemptCount > 0 && now.state == WorkInfo.State.ENQUEUED) break
            Thread.sleep(50)
        }
        return now
    }

    @Test
    fun aQueuedFixReachesTheBackEndThroughTheWorker() = runBlocking {
        // Offline fixes wait in the queue; enqueueing schedules the upload work.
        app.sync.enqueue(LocationPayload(41.0082, 28.9784, 5f, 4.0, 90.0, System.currentTimeMillis()))
        app.sync.enqueue(LocationPayload(41.0100, 28.9800, 5f, 4.0, 90.0, System.currentTimeMillis() + 5_000))
        assertEquals(2, app.sync.pendingCount())

        assertEquals(WorkInfo.State.SUCCEEDED, runQueueWork().state)
        assertEquals(0, app.sync.pendingCount())
        val today = apis.create(CourierTodayApiService::class.java).getDistanceToday()
        assertEquals(2, today.pointCount)
    }

    @Test
    fun aFailedUploadKeepsTheFixQueuedAndRetries() = runBlocking {
        // The back end is unreachable: the fix stays queued and the work waits for a retry.
        app.sync.enqueue(LocationPayload(41.0, 29.0, null, null, null, System.currentTimeMillis()))
        backend.shutdown()
        val info = runQueueWork()
        assertEquals(WorkInfo.State.ENQUEUED, info.state)
        assertEquals(1, app.sync.pendingCount())
    }
}
