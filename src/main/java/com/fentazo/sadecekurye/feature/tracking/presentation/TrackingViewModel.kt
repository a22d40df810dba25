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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import provider.OrderRepository
import app.auth.TokenManager
import app.signalr.HubSender
import callback.ValueCallback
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
    private var lastTrackingNumber: String? = null
    private var trackingDetails: ValueCallback? = null

    /**
     * The initial state already carries the tracking number, so the screen can show it before
     * loading finishes.
     */
    private val uiState = MutableStateFlow(TrackingState(takipNo = trackingNumber))
    val uiStateFlow = uiState.asStateFlow()

    init {
        // The two loads run as separate coroutines, so neither waits for the other to finish.
        viewModelScope.launch { loadTracking() }
        viewModelScope.launch {
            LoggingEffect.loadTracking(tokenManager = tokenManager)
        }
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
