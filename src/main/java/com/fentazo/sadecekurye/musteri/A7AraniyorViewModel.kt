/*
 * Drives the screen shown while an order is being searched for, keeping one TrackingStatus in a
 * MutableStateFlow that this class, the SearchPollingJob instances and the UI all share.
 * loadInitial sets the order and starts two polling jobs. refreshDelivery first resolves a
 * tracking number through fetchTrackingNumber, which lists orders only when none is known yet. It
 * then reads the order and maps its raw status with SearchPhase.fromRaw. Once the phase leaves
 * Araniyor, or a cancel succeeds, stopPolling ends both jobs. Cancelling goes through a confirm
 * flag (iptalIste, then iptalOnayla or iptalVazgec), and setOnline gates network calls, which
 * report AgYok while offline.
 */
package com.fentazo.sadecekurye.musteri

import androidx.lifecycle.ViewModel
import app.delivery.OrderApi
import app.delivery.SearchPhase
import app.delivery.SearchPollingJob
import androidx.lifecycle.viewModelScope
import app.result.ErrorResult
import kotlinx.coroutines.launch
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
    val api: OrderApi,
    val repository: OrderRepository,
) : ViewModel() {

    /**
     * The starting state has an empty orderId until loadInitial runs, and initialReadPending stays
     * true until the first repository answer arrives.
     */
    private val _uiState = MutableStateFlow(
        TrackingStatus(
            orderId = "",
            trackingNo = null,
            pickupAddress = null,
            deliveryAddress = null,
            status = SearchPhase.Araniyor,
            initialReadPending = true,
            errorType = null,
            cancelling = false,
            unresolvable = false,
            elapsedSeconds = 0,
            cancelConfirmOpen = false,
        )
    )
    val uiState: StateFlow<TrackingStatus> = _uiState.asStateFlow()

    /**
     * This flag is public and mutable; it is set true only in loadInitial and false only in
     * stopPolling.
     */
    var polling = false
    private var statusJob: Job? = null
    private var trackingJob: Job? = null
    // false means no connection: refreshDelivery() reports AgYok instead of calling the repository
    private var ready: Boolean = true
    /**
     * This is captured once at construction, so it does not restart when loadInitial is called
     * again for another order.
     */
    val startedAt = System.currentTimeMillis()

    /**
     * Both jobs are cancelled and their references cleared, so repeated calls or a call before
     * loadInitial only reset the flag.
     */
    fun stopPolling() {
        polling = false
        statusJob?.cancel()
        statusJob = null
        trackingJob?.cancel()
        trackingJob = null
    }

    /**
     * Only the cancel confirmation closes here; errorType is left unchanged.
     */
    fun clearError() {
        _uiState.update { it.copy(cancelConfirmOpen = false) }
    }

    /**
     * A null tracking number ends the call early, because fetchTrackingNumber has already set
     * unresolvable or errorType. Any repository answer clears initialReadPending, whatever its
     * outcome.
     */
    suspend fun refreshDelivery() {
        if (!ready) { _uiState.update { it.copy(errorType = BugunInfo.AgYok) }; return }
        val no = fetchTrackingNumber() ?: return
        val r = repository.trackOrder(no)
        _uiState.update { it.copy(initialReadPending = false) }

        when (r) {
            is Success -> {
                val o = r.data
                _uiState.update {
                    it.copy(
                        trackingNo = o.trackingNumber,
                        pickupAddress = o.pickupAddress.ifBlank { it.pickupAddress },
                        deliveryAddress = o.dropoffAddress.ifBlank { it.deliveryAddress },
                        errorType = null,
                    )
                }

                val mapped = SearchPhase.fromRaw(o.status)
                // State is written, and polling stopped, only on a change of phase. A response
                // still mapping to Araniyor keeps polling, and any other phase cancels both jobs.
                if (mapped != _uiState.value.status) {
                    _uiState.update { it.copy(status = mapped) }

                    if (mapped != SearchPhase.Araniyor) {
                        stopPolling()
                    }
                }
            }
            is ErrorResult -> {
                _uiState.update { it.copy(errorType = BugunInfo.fromError(r.message, r.code, ready)) }
            }
            is Loading -> Unit
        }
    }

    suspend fun fetchTrackingNumber(): String? {
        // zaten varsa yeniden çekme
        _uiState.value.trackingNo?.takeIf { it.isNotBlank() }?.let { return it }

        // Only the first page of 20 orders is searched, so an order outside it ends up
        // unresolvable.
        val r = repository.getMyOrders(1, 20)
        return when (r) {
            is Success -> {
                val item = r.data.firstOrNull { it.id == _uiState.value.orderId }
                if (item == null) {
                    // elapsedSeconds is reset to 0 along with marking the order unresolvable.
                    _uiState.update { it.copy(initialReadPending = false, unresolvable = true, elapsedSeconds = 0) }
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
            is ErrorResult -> {
                _uiState.update {
                    it.copy(initialReadPending = false, errorType = BugunInfo.fromError(r.message, r.code, ready))
                }
                null
            }

            is Loading -> null
        }
    }

    override fun onCleared() { stopPolling() }

    /** The state flow the polling jobs write to. */
    val stateFlow get() = _uiState

    /**
     * This only flips the gate; it starts no refresh on reconnect.
     */
    fun setOnline(online: Boolean) {
        ready = online
    }

    /**
     * Starts on the order the screen opened (its tracking number when known): the status is
     * polled every 5 s while the search runs, and the elapsed seconds tick.
     */
    fun loadInitial(orderId: String, trackingNo: String?) {
        // Earlier jobs are stopped first so that a repeated call never leaves two sets of pollers
        // running.
        stopPolling()
        _uiState.update {
            it.copy(
                orderId = orderId,
                trackingNo = trackingNo ?: if (it.orderId == orderId) it.trackingNo else null,
                initialReadPending = true,
                unresolvable = false,
                errorType = null,
            )
        }
        polling = true
        statusJob = viewModelScope.launch { SearchPollingJob(this@A7AraniyorViewModel, 0).poll(this) }
        trackingJob = viewModelScope.launch { SearchPollingJob(this@A7AraniyorViewModel, 1).poll(this) }
    }

    /** The screen is left: polling stops and a shown error or open dialog goes away. */
    fun resetErrorState() {
        stopPolling()
        _uiState.update { it.copy(errorType = null, cancelConfirmOpen = false) }
    }

    /**
     * The error is cleared and the delivery is read once; polling is not restarted.
     */
    fun tekrarDene() {
        _uiState.update { it.copy(errorType = null) }
        viewModelScope.launch { refreshDelivery() }
    }

    fun iptalIste() {
        _uiState.update { it.copy(cancelConfirmOpen = true) }
    }

    fun iptalVazgec() = clearError()

    /**
     * Cancels the order. The status becomes cancelled before polling stops; a 409 (the order moved
     * on meanwhile) reads the order again instead of showing an error.
     */
    fun iptalOnayla() {
        // The orderId used for the cancel request is taken from this snapshot, before the
        // coroutine starts.
        val current = _uiState.value
        // While a request is in flight, further confirmations are ignored.
        if (current.cancelling) return
        _uiState.update { it.copy(cancelConfirmOpen = false) }
        if (!ready) {
            _uiState.update { it.copy(errorType = BugunInfo.AgYok) }
            return
        }
        viewModelScope.launch {
            _uiState.update { it.copy(errorType = null, cancelling = true) }
            val res = api.cancelOrder(current.orderId, A7IptalGovdesi())
            // cancelling is cleared before the outcome is handled, so none of the three branches
            // leaves it set.
            _uiState.update { it.copy(cancelling = false) }
            when {
                res.success -> {
                    _uiState.update { it.copy(status = SearchPhase.IptalEdildi) }
                    stopPolling()
                }
                // On a 409 the order is re-read, and if its phase has changed, refreshDelivery
                // itself stops polling.
                res.statusCode == 409 -> refreshDelivery()
                else -> _uiState.update { it.copy(errorType = BugunInfo.fromError(res.error, res.statusCode, ready)) }
            }
        }
    }

    companion object {
        /** [refreshDelivery] of [viewModel], in the static form its continuation class calls. */
        @JvmStatic
        suspend fun refreshDelivery(viewModel: A7AraniyorViewModel) = viewModel.refreshDelivery()
    }
}
