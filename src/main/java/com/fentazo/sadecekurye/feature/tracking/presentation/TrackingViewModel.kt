package com.fentazo.sadecekurye.feature.tracking.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import provider.OrderRepository
import app.auth.TokenManager
import app.signalr.HubSender
import app.result.ErrorResult
import app.result.Loading
import app.result.Success
import app.ui.components.BugunInfo as ErrorKind
import kotlin.jvm.functions.Function1 as ValueCallback
import tracking.ui.TrackingState

@HiltViewModel
class TrackingViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val orderRepository: OrderRepository,
    private val trackingHubClient: HubSender,
    private val tokenManager: TokenManager,
) : ViewModel() {

    /**
     * A missing "trackingNumber" argument becomes an empty string rather than null.
     */
    private val trackingNumber = savedStateHandle.get<String>("trackingNumber").orEmpty()
    var trackingCode: String? = null
    internal var lastTrackingNumber: String? = null
        private set
    private var trackingDetails: ValueCallback<*, *>? = null

    /**
     * The initial state already carries the tracking number, so the screen can show it before
     * loading finishes.
     */
    private val uiState = MutableStateFlow(TrackingState(trackingNumber = trackingNumber))
    val uiStateFlow = uiState.asStateFlow()

    private val navigationEventsFlow = MutableSharedFlow<String>()

    /**
     * Emits the tracking number once a delivery is confirmed.
     */
    val navigationEvents = navigationEventsFlow.asSharedFlow()

    /** The orders repository, for actions that write the status of the loaded order. */
    internal val repository: OrderRepository get() = orderRepository

    init {
        // The two loads run as separate coroutines, so neither waits for the other to finish.
        viewModelScope.launch { loadTracking() }
        viewModelScope.launch {
            loadTracking(tokenManager = tokenManager)
        }
    }

    /**
     * Loads the order behind the tracking number. isLoading is cleared in both the success and
     * error branches; a Loading result leaves it true.
     */
    internal suspend fun loadTracking() {
        uiState.update { it.copy(isLoading = true) }
        when (val res = orderRepository.trackOrder(trackingNumber)) {
            is Success -> {
                val order = res.data
                lastTrackingNumber = order.trackingNumber
                uiState.update {
                    it.copy(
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
            is ErrorResult -> uiState.update {
                it.copy(
                    isLoading = false,
                    errorMessage = ErrorKind.from(res.message, res.code, null).toUserMessage()
                )
            }
            is Loading -> Unit
        }
    }

    /**
     * Joins the order's tracking group once a session token is available; the token is only
     * checked, never passed along. onCleared leaves the group and drops the pending key again.
     */
    internal suspend fun loadTracking(tokenManager: TokenManager) {
        tokenManager.loadToken() ?: return
        val code = trackingNumber.takeIf { it.isNotBlank() } ?: return
        trackingCode = code
        trackingHubClient.pendingKeys.add(code)
        trackingHubClient.sendSafely(trackingHubClient.hubConnection, "JoinOrderTracking", code)
    }

    /**
     * Sets the status to "Delivered" with the code as typed, then reloads the order so the status
     * panel moves on; a refusal shows as the error message. Nothing is sent before an order has
     * loaded.
     */
    fun confirmDelivery(code: String) {
        val n = lastTrackingNumber ?: return
        viewModelScope.launch {
            val result = runCatching { orderRepository.updateStatus(n, "Delivered", code, null) }.getOrNull()
            if (result is Success) {
                loadTracking()
                navigationEventsFlow.emit(n)
            }
            if (result is ErrorResult) uiState.update { it.copy(errorMessage = result.message) }
        }
    }

    /** Reports the order picked up ("PickedUp"), then reloads it so the status panel moves on. */
    fun markAsPickedUp() {
        val n = lastTrackingNumber ?: return
        viewModelScope.launch {
            val result = runCatching { orderRepository.updateStatus(n, "PickedUp", null, null) }.getOrNull()
            when (result) {
                is Success -> loadTracking()
                is ErrorResult -> uiState.update { it.copy(errorMessage = result.message) }
                else -> Unit
            }
        }
    }

    /** The screen calls this once it has shown the error. */
    fun clearError() {
        uiState.update { it.copy(errorMessage = null) }
    }

    /**
     * Leaving the group and removing the pending key happen only when a non-blank trackingCode was
     * set.
     */
    override fun onCleared() {
        // Forget the tracking number on the hub client
        trackingCode?.takeIf { it.isNotBlank() }?.let { code ->
            trackingHubClient.pendingKeys.remove(code)
        }
        // Unregister tracking group
        trackingCode?.takeIf { it.isNotBlank() }?.let { code ->
            trackingHubClient.sendSafely(trackingHubClient.hubConnection, "LeaveOrderTracking", code)
        }
        // Close hub connection; viewModelScope is already cancelled here, so a separate scope is used
        val cleanupScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        cleanupScope.launch {
            trackingHubClient.close()
            // The scope cancels itself once close() returns, so its job does not outlive the
            // cleanup.
            cleanupScope.cancel()
        }
    }
}
