package emergency.ui

import com.fentazo.sadecekurye.core.domain.model.EmergencyAlert

/**
 * The SOS sheet: the courier's last known position (null until one is found), whether a trigger
 * is being sent, the alert the back end confirmed, the courier's earlier alerts and a message
 * for a failed send.
 */
data class EmergencyUiState(
    val latitude: Double? = null,
    val longitude: Double? = null,
    val sending: Boolean = false,
    val alarm: EmergencyAlert? = null,
    val myAlerts: List<EmergencyAlert> = emptyList(),
    val message: String? = null,
) {
    /** The sheet content reads the confirmed alert under this name. */
    val activeAlert: EmergencyAlert? get() = alarm
}
