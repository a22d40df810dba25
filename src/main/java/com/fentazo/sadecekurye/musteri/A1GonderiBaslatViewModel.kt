package com.fentazo.sadecekurye.musteri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.delivery.LocationPermissionState
import app.delivery.AddressGeocoder

/**
 * Holds the location-permission / GPS state and the message shown
 * when the current location can't be used.
 */
@HiltViewModel
class A1GonderiBaslatViewModel @Inject constructor(
    private val geokod: AddressGeocoder,
) : ViewModel() {

    companion object

    private val uiState = MutableStateFlow(LocationPermissionState())
    val uiStateFlow = uiState.asStateFlow()

    private var locationJob: Job? = null

    /**
     * Permission is marked as off and the locating indicator is stopped before the message is
     * shown.
     */
    fun onLocationDenied() {
        uiState.update { it.copy(hasLocationPermission = false, isLocating = false) }
        showError("Konum izni kapalı. Adresi haritadan seçebilirsiniz.")
    }

    /**
     * Permission is left unchanged here; only the locating indicator stops.
     */
    fun onLocationFailed() {
        uiState.update { it.copy(isLocating = false) }
        showError("Konumunuz alınamadı. Adresi haritadan seçebilirsiniz.")
    }

    /**
     * The previous locationJob is cancelled first, so only one LocationLoadEffect.auto() runs at a
     * time.
     */
    fun showError(msg: String) {
        locationJob?.cancel()
        uiState.update { it.copy(locationError = msg) }
        locationJob = viewModelScope.launch { LocationLoadEffect.auto() }
    }
}
