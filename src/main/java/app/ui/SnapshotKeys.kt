package app.ui

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Keys of the shared snapshot in the "sk_shared_snapshot" preferences, which the app writes
 * (getSnapshotDataStore2) and the widgets read (SnapshotDataStore).
 */
object SnapshotKeys {
    val WALLET_BALANCE = doublePreferencesKey("wallet_balance")
    val ACTIVE_ORDER_TRACKING = stringPreferencesKey("active_order_tracking")
    val ACTIVE_ORDER_STATUS = stringPreferencesKey("active_order_status")
    val ACTIVE_ORDER_ADDRESS = stringPreferencesKey("active_order_address")
    val LAST_SYNC = longPreferencesKey("last_sync_epoch_ms")

    /** The stored fields as the app wrote them. */
    fun record(prefs: Preferences): SnapshotRecord = SnapshotRecord(
        walletBalance = prefs[WALLET_BALANCE],
        activeOrderTracking = prefs[ACTIVE_ORDER_TRACKING],
        activeOrderStatus = prefs[ACTIVE_ORDER_STATUS],
        activeOrderAddress = prefs[ACTIVE_ORDER_ADDRESS],
        lastSyncEpochMs = prefs[LAST_SYNC],
    )

    /** The snapshot the widgets show; there is an active order only while a tracking number is stored. */
    fun read(prefs: Preferences): SharedSnapshot {
        val record = record(prefs)
        return SharedSnapshot(
            walletBalance = record.walletBalance,
            activeOrder = record.activeOrderTracking?.let {
                ActiveOrderSnapshot(
                    trackingNumber = it,
                    status = record.activeOrderStatus.orEmpty(),
                    dropoffAddress = record.activeOrderAddress.orEmpty(),
                )
            },
            lastSyncEpochMs = record.lastSyncEpochMs,
        )
    }
}
