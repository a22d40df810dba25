/*
 * Reads and writes the konum_kuyrugu location queue through Room. Each method hands a block or a
 * query object to performSuspending, which runs it on a connection from the given database. Write
 * methods run inside a transaction. getOldestBatch and countQueued run read-only without one. The
 * work for those reads, and for deleteAll and trimOldest, is done by DispatchLambda and
 * TrimQueueAction objects, and their results are cast to the type each method returns.
 */
package app.callbacks

import androidx.room.RoomDatabase as Database
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import kotlinx.coroutines.sync.Semaphore

@Suppress("UNCHECKED_CAST")
class QueueStore(val database: Database) {
    val lock = Semaphore(1)

    suspend fun deleteIds(ids: List<Any>) {
        // The SQL gets one placeholder per id, so three ids give DELETE FROM konum_kuyrugu WHERE
        // id IN (?,?,?). DeleteByIdsQuery receives the same list to fill them.
        val sql = buildString {
            append("DELETE FROM konum_kuyrugu WHERE id IN (")
            appendPlaceholders(this, ids.size)
            append(")")
        }
        // false and true ask for a writable connection inside a transaction, so all the matching
        // rows are removed together or none are.
        performSuspending(
            database,
            false,
            true,
            DeleteByIdsQuery(sql, ids)
        )
    }

    /** Adds one location; an id of 0 lets the table assign the next id. */
    suspend fun insert(location: QueuedLocation) {
        // Bind indexes follow the column list: 1 id, 2 latitude, 3 longitude, 4 accuracy, 5 speed,
        // 6 bearing, 7 timeMs. OR ABORT makes the statement fail when the id clashes with an
        // existing row.
        performSuspending(database, false, true) { connection: SQLiteConnection ->
            connection.prepare("INSERT OR ABORT INTO `konum_kuyrugu` (`id`,`enlem`,`boylam`,`dogruluk`,`hiz`,`yon`,`zamanMs`) VALUES (nullif(?, 0),?,?,?,?,?,?)").use { statement ->
                statement.bindLong(1, location.id)
                statement.bindDouble(2, location.latitude)
                statement.bindDouble(3, location.longitude)
                location.accuracy?.let { statement.bindDouble(4, it.toDouble()) } ?: statement.bindNull(4)
                location.speed?.let { statement.bindDouble(5, it) } ?: statement.bindNull(5)
                location.bearing?.let { statement.bindDouble(6, it) } ?: statement.bindNull(6)
                statement.bindLong(7, location.timeMs)
                // step runs the single insert, and use closes the statement afterwards, even when
                // step throws.
                statement.step()
            }
        }
    }

    /** The oldest queued locations (by time, then id), at most 100. */
    suspend fun getOldestBatch(): List<QueuedLocation> =
        performSuspending(database, true, false, DispatchLambda(1) as (SQLiteConnection) -> List<QueuedLocation>)

    /** How many locations are queued. */
    suspend fun countQueued(): Int = performSuspending(database, true, false, DispatchLambda(0) as (SQLiteConnection) -> Int)

    /** Removes every queued location. */
    suspend fun deleteAll() {
        // Like the other writes, this runs on a writable connection inside a transaction.
        performSuspending(database, false, true, DispatchLambda(2) as (SQLiteConnection) -> Unit)
    }

    /** Removes the [maxKayit] oldest locations. */
    suspend fun trimOldest(maxKayit: Int) {
        // The count is passed unchanged to TrimQueueAction, which runs inside a write transaction.
        performSuspending(database, false, true, TrimQueueAction(maxKayit))
    }

    companion object {
        /** No type converters: every column is a plain number. */
        @JvmStatic
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
