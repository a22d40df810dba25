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
