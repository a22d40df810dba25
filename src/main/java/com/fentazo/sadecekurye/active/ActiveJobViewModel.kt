package com.fentazo.sadecekurye.active

import app.activejob.ui.ActiveJobState
import androidx.lifecycle.ViewModel
import com.fentazo.sadecekurye.core.domain.model.DeliveryOrder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.order.ActiveOrderSnapshot
import provider.OrderRepository
import app.ui.WearDataPublisher

@HiltViewModel
class ActiveJobViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val snapshotPublisher: WearDataPublisher
) : ViewModel() {

    /**
     * Starts with no active job and no loaded order.
     */
    private val _state = MutableStateFlow(ActiveJobState(false, null, null))
    val uiState = _state.asStateFlow()

    // Publishes the given order as the active job snapshot, or null when there is none.
    private suspend fun publishSnapshot(order: DeliveryOrder?) {
        snapshotPublisher.updateActiveOrderWidget(
            order?.let {
                // Only the tracking number, status and dropoff address are carried into the
                // snapshot.
                ActiveOrderSnapshot(
                    trackingNumber = it.trackingNumber,
                    status = it.status,
                    dropoffAddress = it.dropoffAddress
                )
            }
        )
    }

    companion object {
        // Order statuses that count as an active job.
        private val ACTIVE_STATUSES = setOf("Accepted", "Assigned", "PickedUp")
    }
}
