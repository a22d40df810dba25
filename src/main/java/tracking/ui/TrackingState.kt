/*
 * Immutable screen state; each change goes through copy inside _uiState.update.
 */
package tracking.ui

/**
 * Map coordinates are 0.0 until the order loads, courier fields stay null until set, and
 * isConnected starts true.
 */
data class TrackingState(
    val orderId: String = "",
    val trackingNumber: String = "",
    val status: String = "",
    val pickupAddress: String = "",
    val dropoffAddress: String = "",
    val pickupLat: Double = 0.0,
    val pickupLon: Double = 0.0,
    val dropoffLat: Double = 0.0,
    val dropoffLon: Double = 0.0,
    val courierLat: Double? = null,
    val courierLon: Double? = null,
    val isConnected: Boolean = true,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val estimatedMinutes: Int? = null,
    val deliveryConfirmationCode: String? = null,
)
