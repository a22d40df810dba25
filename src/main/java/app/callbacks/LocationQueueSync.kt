/*
 * Sends location reports to the server and keeps a local queue of reports that could not be sent.
 * trySend checks connectivity, sends through sendLocation, and queues the report when offline or
 * after a transient failure; after a successful send it drains the queue through syncAll.
 * uploadQueued reads the oldest batches and deletes rows that were sent or permanently rejected.
 * The shared mutex stops syncAll and flushQueue from running uploadQueued at the same time, and
 * queue work is scheduled whenever a report is queued or the queue is not emptied.
 */
package app.callbacks

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.fentazo.sadecekurye.core.data.konum.KonumKuyruguIsi
import com.fentazo.sadecekurye.core.data.remote.KonumApiService
import com.fentazo.sadecekurye.core.data.remote.KonumBildirimiDto
import logging.Logger as SharedUtils
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.HttpException

// Konum kuyruğunu sunucuya gönderme senkronu.
class LocationQueueSync(
    val appContext: Context,
    val dao: QueueStore,
    val api: KonumApiService
) {
    /**
     * syncAll only tries this lock and skips if it is held, while flushQueue suspends until the
     * lock is free.
     */
    val mutex = Mutex()

    /**
     * A failing store read counts as zero, so syncAll then does nothing.
     */
    suspend fun countQueued(): Int =
        runCatching { dao.countQueued() }.getOrDefault(0)

    /** The same as countQueued, under the name the tracking service uses. */
    suspend fun pendingCount(): Int = countQueued()

    // Kuyruk boşalınca true, geçici bir hatada false döner; en çok altı tur
    // gönderir, ardından kuyruğun boş olup olmadığını döndürür.
    suspend fun uploadQueued(): Boolean {
        // At most six batches per call, so one call cannot loop forever on a queue that keeps
        // growing.
        repeat(6) {
            val batch = dao.getOldestBatch()
            if (batch.isEmpty()) return true
            val sent = mutableListOf<Long>()
            for (item in batch) {
                val payload = LocationPayload(
                    item.latitude,
                    item.longitude,
                    item.accuracy,
                    item.speed,
                    item.bearing,
                    item.timeMs
                )
                when (sendLocation(payload)) {
                    // Permanently rejected rows are deleted along with sent ones, so one bad
                    // report cannot block the queue.
                    SyncRepository.Basarili,
                    SyncRepository.Kalici -> sent += item.id
                    SyncRepository.Gecici -> {
                        // Rows already sent are removed before stopping, so they are not sent
                        // twice. For example, if the third item of a five-item batch fails
                        // transiently, the first two are deleted and items three to five stay
                        // queued.
                        if (sent.isNotEmpty()) dao.deleteIds(sent)
                        return false
                    }
                }
            }
            dao.deleteIds(sent)
            SharedUtils.logDebug()
        }
        // After six full rounds rows may remain, and the result is then false.
        val leftover = dao.countQueued()
        return leftover == 0
    }

    // Kuyrukta kayıt varsa ve kilit boştaysa kuyruğu gönderir.
    suspend fun syncAll() {
        if (countQueued() == 0) return
        // If another caller holds the lock, this call returns without waiting.
        if (!mutex.tryLock()) return
        val flushed = try {
            uploadQueued()
        } finally {
            // The lock is released even if uploadQueued throws.
            mutex.unlock()
        }
        // Kuyruk boşalmadıysa kuyruk işini yeniden planla.
        if (!flushed) KonumKuyruguIsi.scheduleWork(appContext)
    }

    // Konumu gönderir; ağ yoksa veya geçici bir hatada konumu kuyruğa ekler.
    suspend fun trySend(payload: LocationPayload): Boolean {
        val cm = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // When no ConnectivityManager is available, the device counts as online and a send is
        // tried. It counts as offline if there is no active network or the network lacks the
        // internet or validated capability.
        val offline = cm != null && run {
            val caps = cm.getNetworkCapabilities(cm.activeNetwork)
            caps == null ||
                !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ||
                !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        if (offline) {
            enqueue(payload)
            return false
        }
        return when (sendLocation(payload)) {
            SyncRepository.Basarili -> { syncAll(); true }
            SyncRepository.Gecici -> { enqueue(payload); false }
            // A permanently rejected report is dropped and not queued.
            SyncRepository.Kalici -> false
        }
    }

    // Kuyruğu syncAll ile aynı mutex altında gönderir; iki taraf aynı anda
    // uploadQueued çalıştırmaz.
    suspend fun flushQueue(): Boolean = mutex.withLock { uploadQueued() }

    // Konumu kuyruğa ekler ve kuyruk işini planlar.
    suspend fun enqueue(payload: LocationPayload) {
        val ok = runCatching {
            dao.insert(
                QueuedLocation(
                    id = 0L,
                    latitude = payload.latitude,
                    longitude = payload.longitude,
                    bearing = payload.bearing,
                    timeMs = payload.timeMs,
                    accuracy = payload.accuracy,
                    speed = payload.speed
                )
            )
        }.isSuccess
        // The queue work is still scheduled even if the insert failed.
        if (!ok) {
            SharedUtils.logFatal()
        }
        KonumKuyruguIsi.scheduleWork(appContext)
    }

    suspend fun sendLocation(payload: LocationPayload): SyncRepository =
        try {
            api.konumBildir(
                KonumBildirimiDto(
                    payload.latitude,
                    payload.longitude,
                    payload.speed,
                    payload.bearing
                )
            )
            SyncRepository.Basarili
        } catch (error: IOException) {
            SyncRepository.Gecici
        } catch (error: HttpException) {
            // For example, 503 or 429 gives Gecici, while 404 gives Kalici.
            val code = error.code()
            // 5xx, 408 ve 429 geçici sayılır.
            val temporary = code >= 500 || code == 408 || code == 429
            if (temporary) {
                SyncRepository.Gecici
            } else {
                SharedUtils.logTrace()
                SyncRepository.Kalici
            }
        } catch (error: CancellationException) {
            // Rethrown before the general Exception catch, so coroutine cancellation is not turned
            // into a transient failure.
            throw error
        } catch (error: Exception) {
            SharedUtils.logFatal()
            // Any other error is logged and treated as transient, so the report stays retryable.
            SyncRepository.Gecici
        }

    // Kuyruk üzerinde yazma işlemi yapar, ardından kuyruk işini iptal eder.
    suspend fun awaitNetwork() {
        // Each step is guarded on its own, so the work is cancelled even if the delete fails.
        runCatching { dao.deleteAll() }
        runCatching { KonumKuyruguIsi.cancelWork(appContext) }
    }
}
