/*
 * Two TrackingViewModel extensions drive its _uiState from the order repository and the tracking
 * hub. loadOrder fetches the order once, saves its id and tracking number on the view model, joins
 * that order's hub group and then publishes the order fields. observeTrackingHub keeps one hub
 * subscription open for the life of viewModelScope, writing isConnected on each connection change
 * and passing every update to syncTrackingStatus.
 */
package tracking.ui

import androidx.lifecycle.viewModelScope
import app.result.ErrorResult
import app.result.Loading
import app.result.Success
import com.fentazo.sadecekurye.core.domain.model.DeliveryOrder
import app.ui.components.BugunInfo as ErrorKind
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun TrackingViewModel.observeTrackingHub() {
    viewModelScope.launch {
        // Only connect once a session token is available
        sessionRepository.accessToken.first() ?: return@launch
        trackingHubClient.updates(onConnectionChanged = { connected ->
            _uiState.update { it.copy(isConnected = connected) }
        }).collect { update -> syncTrackingStatus(update) }
    }
}

internal fun TrackingViewModel.loadOrder() {
    viewModelScope.launch {
        _uiState.update { it.copy(isLoading = true) }

        // isLoading is set before the request and cleared in the Success and ErrorResult branches;
        // a Loading result leaves it true.
        when (val res = orderRepository.trackOrder(trackingNumber)) {
            is Success<DeliveryOrder> -> {
                val order = res.data
                currentOrderId = order.id
                currentTrackingNumber = order.trackingNumber
                // Join the order's live tracking group
                trackingHubClient.joinOrder(order.trackingNumber)
                _uiState.update { it.copy(
                    orderId = order.id,
                    trackingNumber = order.trackingNumber,
                    status = order.status,
                    pickupAddress = order.pickupAddress,
                    dropoffAddress = order.dropoffAddress,
                    pickupLat = order.pickupLat,
                    pickupLon = order.pickupLon,
                    dropoffLat = order.dropoffLat,
                    dropoffLon = order.dropoffLon,
                    isLoading = false,
                    deliveryConfirmationCode = order.deliveryConfirmationCode
                )
                }
            }
            is ErrorResult -> {
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = ErrorKind.from(res.message, res.code, null).toUserMessage()
                    )
                }
            }
            is Loading -> Unit
        }
    }
}
