package app.ui

/**
 * Snapshot of an active order, shown in the widget and published to the watch under
 *   /sk/active-order → trackingNumber, status, dropoff
 */
data class ActiveOrderSnapshot(
    val trackingNumber: String,
    val status: String,
    val dropoffAddress: String
)
