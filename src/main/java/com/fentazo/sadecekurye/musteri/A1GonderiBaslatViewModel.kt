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
import app.delivery.AddressTarget
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import kotlinx.coroutines.delay

/**
 * Holds the location-permission / GPS state and the message shown
 * when the current location can't be used.
 */
@HiltViewModel
class A1GonderiBaslatViewModel @Inject constructor(
    private val geokod: AddressGeocoder,
) : ViewModel() {

    companion object

    private val uiState = MutableStateFlow(
        LocationPermissionState(locationPending = false, toastMessage = null, error = null, permissionDenied = false)
    )
    val uiStateFlow = uiState.asStateFlow()

    private var locationJob: Job? = null

    /**
     * Permission is marked as off and the locating indicator is stopped before the message is
     * shown.
     */
    fun onLocationDenied() {
        uiState.update { it.copy(permissionDenied = true, locationPending = false) }
        showError("Konum izni kapalı. Adresi haritadan seçebilirsiniz.")
    }

    /** Every asked location permission was granted: the denied note goes away. */
    fun onPermissionsGranted() {
        uiState.update { it.copy(permissionDenied = false) }
    }

    /**
     * Permission is left unchanged here; only the locating indicator stops.
     */
    fun onLocationFailed() {
        uiState.update { it.copy(locationPending = false) }
        showError("Konumunuz alınamadı. Adresi haritadan seçebilirsiniz.")
    }

    /**
     * The previous locationJob is cancelled first, so only one timer hiding the message runs at a
     * time.
     */
    fun showError(msg: String) {
        locationJob?.cancel()
        uiState.update { it.copy(toastMessage = msg) }
        locationJob = viewModelScope.launch { hideToastLater() }
    }

    /** The message shows for a few seconds, then hides itself. */
    private suspend fun hideToastLater() {
        delay(3_500L)
        uiState.update { it.copy(toastMessage = null) }
    }

    fun dismissToast() {
        locationJob?.cancel()
        locationJob = null
        uiState.update { it.copy(toastMessage = null) }
    }

    /**
     * Fills the pickup from the current location: the point first, under a placeholder text,
     * then the address found there. Without location permission the denied message shows.
     */
    @SuppressLint("MissingPermission")
    fun startCurrentPoint(context: Context, koordinator: MusteriAkisKoordinatoru) {
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        if (!granted) {
            onLocationDenied()
            return
        }
        uiState.update { it.copy(locationPending = true, permissionDenied = false) }
        try {
            LocationServices.getFusedLocationProviderClient(context)
                .getCurrentLocation(Priority.PRIORITY_BALANCED_POWER_ACCURACY, CancellationTokenSource().token)
                .addOnSuccessListener { location ->
                    if (location == null) {
                        onLocationFailed()
                    } else {
                        koordinator.updateAddress(
                            TaslakAdres(openAddress = "Konumu adresle eşleniyor...", latitude = location.latitude, longitude = location.longitude),
                            AddressTarget.Alis,
                        )
                        viewModelScope.launch { resolvePickup(location.latitude, location.longitude, koordinator) }
                    }
                }
                .addOnFailureListener { onLocationFailed() }
        } catch (_: Throwable) {
            // Thrown when the permission went away meanwhile: a location failure like any other.
            onLocationFailed()
        }
    }

    /** The address at the located point replaces the placeholder; none found shows the failure. */
    private suspend fun resolvePickup(lat: Double, lng: Double, koordinator: MusteriAkisKoordinatoru) {
        val result = runCatching { geokod.reverseGeocode(lat, lng) }
        uiState.update { it.copy(locationPending = false) }
        val address = result.getOrNull()
        if (address != null) {
            koordinator.updateAddress(address, AddressTarget.Alis)
        } else {
            koordinator.updateAddress(TaslakAdres(openAddress = "", latitude = lat, longitude = lng), AddressTarget.Alis)
            showError(result.exceptionOrNull()?.message ?: "Konumunuz alınamadı. Adresi haritadan seçebilirsiniz.")
        }
    }
}
