package app.ui

/** Widget'ların paylaştığı anlık durum. */
data class SharedSnapshot(
    val walletBalance: Double?,
    val activeOrder: ActiveOrderSnapshot?,
    val lastSyncEpochMs: Long?,
)
