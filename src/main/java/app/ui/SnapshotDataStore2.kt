package app.ui

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The shared snapshot as the app writes it: one field per stored key. */
data class SnapshotRecord(
    val walletBalance: Double?,
    val activeOrderTracking: String?,
    val activeOrderStatus: String?,
    val activeOrderAddress: String?,
    val lastSyncEpochMs: Long?,
)

/**
 * The writable view of [snapshotDataStore] that WearDataPublisher updates before it refreshes the
 * widgets. Each update stamps lastSyncEpochMs.
 */
fun Context.getSnapshotDataStore2(): DataStore<SnapshotRecord> = SnapshotRecordStore(snapshotDataStore)

private class SnapshotRecordStore(private val prefs: DataStore<Preferences>) : DataStore<SnapshotRecord> {

    override val data: Flow<SnapshotRecord> = prefs.data.map(SnapshotKeys::record)

    override suspend fun updateData(transform: suspend (t: SnapshotRecord) -> SnapshotRecord): SnapshotRecord {
        lateinit var written: SnapshotRecord
        prefs.edit { stored ->
            written = transform(SnapshotKeys.record(stored)).copy(lastSyncEpochMs = System.currentTimeMillis())
            stored.write(written)
        }
        return written
    }

    /** A null field removes its key, so a finished order leaves no stale fields behind. */
    private fun MutablePreferences.write(record: SnapshotRecord) {
        put(SnapshotKeys.WALLET_BALANCE, record.walletBalance)
        put(SnapshotKeys.ACTIVE_ORDER_TRACKING, record.activeOrderTracking)
        put(SnapshotKeys.ACTIVE_ORDER_STATUS, record.activeOrderStatus)
        put(SnapshotKeys.ACTIVE_ORDER_ADDRESS, record.activeOrderAddress)
        put(SnapshotKeys.LAST_SYNC, record.lastSyncEpochMs)
    }

    private fun <T> MutablePreferences.put(key: Preferences.Key<T>, value: T?) {
        if (value != null) set(key, value) else remove(key)
    }
}
