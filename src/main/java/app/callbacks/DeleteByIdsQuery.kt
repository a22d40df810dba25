package app.callbacks

import androidx.sqlite.SQLiteConnection

/**
 * Runs [sql] (a DELETE with one placeholder per id) with [ids] bound in list order.
 */
class DeleteByIdsQuery(private val sql: String, private val ids: List<Any>) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        connection.prepare(sql).use { statement ->
            var index = 1
            for (id in ids) {
                statement.bindLong(index, (id as Number).toLong())
                index++
            }
            statement.step()
        }
    }
}
