package com.fentazo.sadecekurye.active

import app.activejob.ui.ActiveJobState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.ErrorResult
import app.result.Loading
import app.result.Success
import com.fentazo.sadecekurye.core.domain.model.DeliveryOrder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.order.ActiveOrderSnapshot
import provider.OrderRepository
import app.ui.WearDataPublisher
import app.delivery.job.loadDeliveryState

@HiltViewModel
class ActiveJobViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val snapshotPublisher: WearDataPublisher
) : ViewModel() {

    /**
     * Starts with no active job and no loaded order.
     */
    private val _state = MutableStateFlow(ActiveJobState(false, null, null))
    val uiState = _state

    /** The repository loadDeliveryState (app/delivery/job) moves the order through. */
    internal val repository: OrderRepository get() = orderRepository

    /**
     * Loads the courier's active job: the first pending order with an active status, or none.
     * The snapshot is published after the state, also when there is no order.
     */
    fun refresh() {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true, errorMessage = null) }
            when (val result = orderRepository.getPendingOrders()) {
                is Success -> {
                    val order = result.data.firstOrNull { it.status in ACTIVE_STATUSES }
                    _state.update { it.copy(isLoading = false, order = order) }
                    publishSnapshot(order)
                }
                is Loading -> {}
                is ErrorResult -> _state.update { it.copy(isLoading = false, errorMessage = result.message) }
            }
        }
    }

    /**
     * Moves the active order to [status] once the courier has confirmed it; [note] goes as the
     * delivery code and [photo] as the proof when the order is delivered. Without a loaded order
     * nothing is sent.
     */
    fun advance(status: String, note: String?, photo: ByteArray?) {
        val order = _state.value.order ?: return
        loadDeliveryState(order.id, photo, status, note)
    }

    // Publishes the given order as the active job snapshot, or null when there is none.
    internal suspend fun publishSnapshot(order: DeliveryOrder?) {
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
