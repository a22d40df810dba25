package com.fentazo.sadecekurye.emergency

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.repository.EmergencyRepository
import app.result.ErrorResult
import app.result.Loading
import app.result.Success
import dagger.hilt.android.lifecycle.HiltViewModel
import emergency.ui.EmergencyUiState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * SOS: sends an alert with the courier's location (POST api/identity/emergency/trigger) and
 * lists the courier's own alerts (GET api/identity/emergency/my).
 */
@HiltViewModel
class EmergencyViewModel @Inject constructor(
    application: Application,
    val repository: EmergencyRepository,
) : AndroidViewModel(application) {

    private val _uiState = MutableStateFlow(EmergencyUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Called when the sheet opens: reads the position and loads the earlier alerts; an alert that
     * is still open is shown as the one in progress.
     */
    fun initForAlarm() {
        fetchLocation()?.let { (lat, lng) -> _uiState.update { it.copy(latitude = lat, longitude = lng) } }
        viewModelScope.launch {
            when (val result = repository.myAlerts()) {
                is Success -> _uiState.update { s ->
                    // While a trigger is being sent, its own answer decides which alert is shown.
                    s.copy(myAlerts = result.data, alarm = s.alarm ?: result.data.firstOrNull { it.isOpen }.takeUnless { s.sending })
                }
                is ErrorResult -> _uiState.update { it.copy(message = result.message) }
                is Loading -> {}
            }
        }
    }

    /** Sends the alert with [description]; a second trigger while one is being sent is ignored. */
    fun trigger(description: String, activeOrderId: String? = null) {
        if (_uiState.value.sending) return
        // A fresh position is taken if there is one; otherwise the one read on opening is sent.
        fetchLocation()?.let { (lat, lng) -> _uiState.update { it.copy(latitude = lat, longitude = lng) } }
        _uiState.update { it.copy(sending = true, message = null) }
        viewModelScope.launch {
            val current = _uiState.value
            when (val result = repository.triggerEmergency(
                current.latitude, current.longitude, description, activeOrderId
            )) {
                is Success -> _uiState.update {
                    it.copy(sending = false, alarm = result.data, myAlerts = (listOf(result.data) + it.myAlerts).distinctBy { a -> a.id })
                }
                is ErrorResult -> _uiState.update { it.copy(sending = false, message = result.message) }
                is Loading -> {}
            }
        }
    }

    /** Forgets the shown alert and closes the sheet. */
    fun closeSheet(onDismiss: () -> Unit, alarmId: String?) {
        _uiState.update { it.copy(alarm = null, message = null) }
        onDismiss()
    }

    /**
     * The newest last known position of the device's location providers as (latitude,
     * longitude); null without a location permission or when no provider has a fix.
     */
    fun fetchLocation(): Pair<Double, Double>? {
        val context: Context = getApplication()
        val granted = listOf(
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
        ).any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        if (!granted) return null
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        val best: Location? = runCatching {
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        }.getOrNull()
        return best?.let { it.latitude to it.longitude }
    }
}
