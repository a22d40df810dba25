package app.ui

import android.content.Context
import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * İki kipli DataStore. [Context] ile kurulduğunda snapshot tercihlerini salt okunur
 * bir akış olarak sunar; [DataStore] ile kurulduğunda her işlemi ona devreder.
 */
@Suppress("UNCHECKED_CAST")
class SnapshotDataStore private constructor(
    private val mode: Int,
    private val source: Any,
) : DataStore<Any?> {

    /**
     * Mode 0 wraps the preferences flow, mapped through SnapshotKeys.read. It keeps no writable
     * store, so updateData can only return the current value.
     */
    constructor(context: Context) : this(
        0,
        context.snapshotDataStore.data.map { prefs -> SnapshotKeys.read(prefs) },
    )

    /**
     * Mode 1 casts the delegate's element type to Any? without a check. Reads and writes then go
     * straight to it.
     */
    constructor(delegate: DataStore<*>) : this(1, delegate)

    /**
     * The mode is checked on every access, and any value other than 0 is treated as delegate mode.
     */
    override val data: Flow<Any?>
        get() = when (mode) {
            0 -> source as Flow<Any?>
            else -> (source as DataStore<Any?>).data
        }

    override suspend fun updateData(transform: suspend (t: Any?) -> Any?): Any? =
        when (mode) {
            // Salt okunur kip: dönüşüm uygulanmaz, güncel değer döner.
            0 -> (source as Flow<Any?>).first()
            else -> (source as DataStore<Any?>).updateData { transform(it) }
        }
}
