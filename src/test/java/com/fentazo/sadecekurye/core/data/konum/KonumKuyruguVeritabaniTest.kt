package com.fentazo.sadecekurye.core.data.konum

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.callbacks.QueuedLocation
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
}
