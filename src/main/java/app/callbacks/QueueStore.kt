package app.callbacks

import app.db.Database
import app.db.RoomAdapter
import app.db.appendPlaceholders
import app.sync.Semaphore

class QueueStore(val database: Database) {
    /**
     * One permit, so at most one holder at a time.
     */
    val lock = Semaphore(1)

    suspend fun deleteIds(ids: List<Any>) {
        val sql = buildString {
            append("DELETE FROM konum_kuyrugu WHERE id IN (")
            // One placeholder per id, so the count must equal ids.size for each id to bind.
            appendPlaceholders(ids.size, this)
            append(")")
        }
        RoomAdapter.execute(
            database,
            false,
            true,
            DeleteByIdsQuery(sql, ids)
        )
    }

    companion object
}
