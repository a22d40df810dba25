package com.fentazo.sadecekurye.musteri

import androidx.lifecycle.ViewModel
import app.delivery.OrderApi
import delivery.SearchPhase
import app.delivery.TrackingStatus
import app.result.Loading
import app.result.Success
import app.ui.components.BugunInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import provider.OrderRepository

@HiltViewModel
class A7AraniyorViewModel @Inject constructor(
    private val api: OrderApi,
    private val repository: OrderRepository,
) : ViewModel() {

    /**
     * Starts loading with an empty orderId, so the order lookup cannot match any order until
     * orderId is set.
     */
    private val _uiState = MutableStateFlow(
        TrackingStatus(
            orderId = "",
            trackingNo = null,
            pickupAddress = null,
            deliveryAddress = null,
            status = SearchPhase.Araniyor,
            isLoading = true,
            errorType = null,
            isRefreshing = false,
            unresolvable = false,
            elapsedSeconds = 0,
            showErrorDialog = false,
        )
    )
    val uiState: StateFlow<TrackingStatus> = _uiState.asStateFlow()

    private var polling = false
    private var statusJob: Job? = null
    private var trackingJob: Job? = null
    // false means no connection: refreshDelivery() reports AgYok instead of calling the repository
    private var ready: Boolean = true
    private val startedAt = System.currentTimeMillis()

    /**
     * Can be called repeatedly; cancelling and nulling both jobs makes later calls no-ops.
     */
    fun stopPolling() {
        polling = false
        statusJob?.cancel()
        statusJob = null
        trackingJob?.cancel()
        trackingJob = null
    }

    fun clearError() {
        _uiState.update { it.copy(showErrorDialog = false) }
    }

    private suspend fun refreshDelivery() {
        if (!ready) { _uiState.update { it.copy(errorType = BugunInfo.AgYok) }; return }
        // A null result ends the refresh, because fetchTrackingNumber has already written the
        // error or unresolvable state.
        val no = fetchTrackingNumber() ?: return
        val r = repository.trackOrder(no)
        // Cleared before branching so every outcome, including an error, ends the loading state.
        _uiState.update { it.copy(isLoading = false) }

        when (r) {
            is Success -> {
                val o = r.data
                // A blank address from the server keeps the one already shown instead of clearing
                // it.
                _uiState.update {
                    it.copy(
                        trackingNo = o.trackingNumber,
                        pickupAddress = o.pickupAddress.ifBlank { it.pickupAddress },
                        deliveryAddress = o.dropoffAddress.ifBlank { it.deliveryAddress },
                        errorType = null,
                    )
                }

                val mapped = SearchPhase.fromRaw(o.status)
                if (mapped != _uiState.value.status) {
                    _uiState.update { it.copy(status = mapped) }

                    // Leaving Araniyor is final here: polling stops and nothing in this class
                    // restarts it.
                    if (mapped != SearchPhase.Araniyor) {
                        stopPolling()
                    }
                }
            }
            is result.Error -> {
                _uiState.update { it.copy(errorType = BugunInfo.fromError(r.message, r.code, ready)) }
            }
            is Loading -> Unit
        }
    }

    private suspend fun fetchTrackingNumber(): String? {
        // zaten varsa yeniden çekme
        _uiState.value.trackingNo?.takeIf { it.isNotBlank() }?.let { return it }

        // Only the first page of 20 orders is searched, so an older order is reported as
        // unresolvable.
        val r = repository.getMyOrders(1, 20)
        return when (r) {
            is Success -> {
                val item = r.data.firstOrNull { it.id == _uiState.value.orderId }
                if (item == null) {
                    _uiState.update { it.copy(isLoading = false, unresolvable = true, elapsedSeconds = 0) }
                    return null
                }
                _uiState.update {
                    it.copy(
                        trackingNo = item.trackingNumber,
                        pickupAddress = item.pickupAddress,
                        deliveryAddress = item.dropoffAddress
                    )
                }
                item.trackingNumber
            }
            is result.Error -> {
                _uiState.update {
                    it.copy(isLoading = false, errorType = BugunInfo.fromError(r.message, r.code, ready))
                }
                null
            }

            is Loading -> null
        }
    }

    /**
     * Cancels both jobs so no update outlives the ViewModel.
     */
    override fun onCleared() { stopPolling() }

    companion object {

    }
}
