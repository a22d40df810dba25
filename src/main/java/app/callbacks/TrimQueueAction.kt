/*
 * Deletes the maxKayit oldest rows of konum_kuyrugu, ordering by zamanMs and then id, with one
 * prepared statement on the given connection.
 */
package app.callbacks

import androidx.sqlite.SQLiteConnection

// En eski maxKayit kaydı (önce zamanMs, sonra id sırasıyla) siler.
class TrimQueueAction(private val maxKayit: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        connection.prepare(
            """
        DELETE FROM konum_kuyrugu WHERE id IN (
            SELECT id FROM konum_kuyrugu ORDER BY zamanMs ASC, id ASC LIMIT ?
        )
        """
        ).use { statement ->
            statement.bindLong(1, maxKayit.toLong())
            // A single step runs the whole DELETE.
            statement.step()
        }
    }
}
