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
import java.util.Locale
import app.delivery.AddressGeocoder
import app.delivery.RecentAddressStore
import app.delivery.A2Durumu as AddressState
import app.delivery.AddressTarget
import app.delivery.AddressCategory
import app.delivery.AddressSuggestion

@HiltViewModel
class A2AdresViewModel @Inject constructor(
    private val geokod: AddressGeocoder,
    private val adresDeposu: RecentAddressStore,
) : ViewModel() {

    /**
     * The address starts on AddressTarget.Alis with a fixed map center.
     */
    private val uiState = MutableStateFlow(
        AddressState(target = AddressTarget.Alis, centerLat = 41.0082, centerLng = 28.9784),
    )
    val uiStateFlow = uiState.asStateFlow()

    private var geocodeJob: Job? = null
    private var reverseGeocodeJob: Job? = null
    private var isMapMoving = false

    private companion object {
        val turkishLocale = Locale.forLanguageTag("tr-TR")
        /** The same locale, read from Java. */
        @JvmField val LOCALE: Locale = turkishLocale
        /**
         * Both axes must differ by strictly less than 0.00001 degrees, which is about 1.1 m of
         * latitude. For example, 41.00820 and 41.00825 differ by 0.00005 and count as different
         * places.
         */
        fun isSameLocation(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Boolean {
            val latDiff = Math.abs(lat1 - lat2)
            val lngDiff = Math.abs(lng1 - lng2)
            return latDiff < 0.00001 && lngDiff < 0.00001
        }
    }

    /**
     * A null lookup result keeps the previous resolvedAddress but sets addressNotFound.
     */
    internal suspend fun resolveAddress(lat: Double, lng: Double) {
        val result = runCatching { geokod.reverseGeocode(lat, lng) }
        // Drop results for a location the map has already moved away from
        if (isSameLocation(lat, lng, uiState.value.centerLat, uiState.value.centerLng)) {
            val error = result.exceptionOrNull()
            if (error == null) {
                val resolved = result.getOrNull()
                uiState.update { current ->
                    current.copy(
                        resolvedAddress = resolved ?: current.resolvedAddress,
                        isResolving = false,
                        errorMessage = null,
                        addressNotFound = resolved == null,
                    )
                }
            } else {
                // Falls back to a fixed message when the exception carries none.
                uiState.update { it.copy(isResolving = false, errorMessage = error.message ?: "Adres çözülemedi") }
            }
        }
    }

    /**
     * Cancels any running lookup so a stale result cannot land. A non-null resolved address skips
     * reverse geocoding, and null triggers a lookup.
     */
    fun setLocation(lat: Double, lng: Double, resolved: TaslakAdres?) {
        geocodeJob?.cancel()
        uiState.update { current ->
            current.copy(
                centerLat = lat,
                centerLng = lng,
                cameraTarget = lat to lng,
                resolvedAddress = resolved ?: current.resolvedAddress,
                errorMessage = null,
                addressNotFound = false,
            )
        }
        if (resolved == null) {
            reverseGeocode(lat = lat, lng = lng)
        }
    }

    /**
     * isResolving is set before launching, and only a result that still matches the map center
     * clears it.
     */
    fun reverseGeocode(lat: Double, lng: Double) {
        geocodeJob?.cancel()
        uiState.update { it.copy(isResolving = true) }
        geocodeJob = viewModelScope.launch { resolveAddress(lat = lat, lng = lng) }
    }

    fun searchSavedAddresses(query: String): List<AddressSuggestion> {
        val normalized = query.lowercase(turkishLocale)
        // The title falls back to openAddress when the label is blank, and the subtitle falls back
        // to it when district is null.
        return adresDeposu.getRecentAddresses()
            .filter { address -> normalized.isEmpty() || address.searchText.lowercase(turkishLocale).contains(normalized) }
            .map { address ->
                AddressSuggestion(
                    id = "son-${address.id}",
                    category = AddressCategory.SonKullanilan,
                    title = address.label.ifBlank { address.address.openAddress },
                    subtitle = address.address.district ?: address.address.openAddress,
                    address = address.address.copy(),
                )
            }
    }
}
