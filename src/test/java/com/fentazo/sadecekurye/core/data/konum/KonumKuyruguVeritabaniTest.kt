package com.fentazo.sadecekurye.core.data.konum

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.callbacks.LocationQueueSync
import app.callbacks.QueuedLocation
import com.fentazo.sadecekurye.core.data.remote.KonumApiService
import com.fentazo.sadecekurye.core.data.remote.KonumBildirimiDto
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KonumKuyruguVeritabaniTest {

    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext<Application>(),
        KonumKuyruguVeritabani::class.java,
    ).build()

    @After
    fun close() = db.close()

    @Test
    fun storesLocationsAndDrainsTheOldestFirst() = runBlocking {
        val dao = db.konumDao()
        dao.insert(QueuedLocation(0, 41.01, 29.01, 5f, 3.5, 90.0, timeMs = 2_000))
        dao.insert(QueuedLocation(0, 41.02, 29.02, null, null, null, timeMs = 1_000))
        dao.insert(QueuedLocation(0, 41.03, 29.03, 8f, 0.0, 180.0, timeMs = 3_000))
        assertEquals(3, dao.countQueued())

        val batch = dao.getOldestBatch()
        assertEquals(listOf(1_000L, 2_000L, 3_000L), batch.map { it.timeMs })
        // Missing accuracy, speed and bearing come back as null, not 0.
        assertNull(batch[0].accuracy)
        assertNull(batch[0].bearing)
        assertEquals(5f, batch[1].accuracy)

        // Sending the two oldest drains them; the newest stays queued.
        dao.deleteIds(batch.take(2).map { it.id })
        assertEquals(1, dao.countQueued())
        assertEquals(41.03, dao.getOldestBatch().single().latitude, 0.0)
    }

    /** Answers each report with the next HTTP status (200 when none is left) and records it. */
    private class FakeApi(vararg codes: Int) : KonumApiService {
        val codes = codes.toMutableList()
        val sent = mutableListOf<KonumBildirimiDto>()
        override suspend fun konumBildir(p0: KonumBildirimiDto) {
            val code = if (codes.isEmpty()) 200 else codes.removeAt(0)
            if (code != 200) throw HttpException(Response.error<Unit>(code, "".toResponseBody()))
            sent += p0
        }
    }

    @Test
    fun syncSendsTheQueueAndKeepsWhatFailedForLater() = runBlocking {
        val dao = db.konumDao()
        for (i in 1..3) dao.insert(QueuedLocation(0, 41.0 + i, 29.0, 4f, 2.0, 45.0, timeMs = i * 1_000L))
        // The first goes through, the second is refused for good, the third meets a 503.
        val api = FakeApi(200, 400, 503)
        val sync = LocationQueueSync(ApplicationProvider.getApplicationContext(), dao, api)

        assertFalse(sync.uploadQueued())
        assertEquals(listOf(42.0), api.sent.map { it.latitude })
        // The refused one is dropped with the sent one; the one that met the 503 waits.
        assertEquals(listOf(3_000L), dao.getOldestBatch().map { it.timeMs })

        // Next time the server is back: the queue drains.
        assertEquals(true, sync.flushQueue())
        assertEquals(0, sync.pendingCount())
        assertEquals(2.0, api.sent.last().speed!!, 0.0)
    }
}
