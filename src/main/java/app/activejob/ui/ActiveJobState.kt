package app.activejob.ui

import com.fentazo.sadecekurye.core.domain.model.DeliveryOrder

/**
 * Defaults give the idle state: not loading, no order, no error.
 */
data class ActiveJobState(
    val isLoading: Boolean = false,
    val order: DeliveryOrder? = null,
    val errorMessage: String? = null
) {
    /** The error the screen shows (ActiveJobScreen reads it under this name). */
    val error: String? get() = errorMessage
}
