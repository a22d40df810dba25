package com.fentazo.sadecekurye.musteri

import android.content.Context
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import app.delivery.AdresSonrakiRota
import app.delivery.requestLastLocation
import app.util.nullIfBlank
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
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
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
                // The cancelled lookup can no longer clear it; a new one sets it again.
                isResolving = false,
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

    /** The running address search; a newer query cancels it. */
    private var searchJob: Job? = null

    /**
     * Seeds the screen once from the draft's address for [target] (its point and fields, or the
     * fixed centre, which is then reverse geocoded). With [hasPermission], the last known location
     * is asked for while the draft's address still has no point.
     */
    suspend fun resolveAddress(
        target: AddressTarget,
        hasPermission: Boolean,
        koordinator: MusteriAkisKoordinatoru,
        context: Context,
    ) {
        val address = koordinator.getAddressFor(target)
        // Initialisation of the screen state from the saved address, once per target (the pickup's
        // screen is reused, single-top, for the drop-off)
        if (!isMapMoving || uiState.value.target != target) {
            isMapMoving = true
            val located = address.takeIf { it.hasCoordinates }
            val lat = located?.latitude ?: 41.0082
            val lng = located?.longitude ?: 28.9784
            uiState.update {
                it.copy(
                    target = target,
                    centerLat = lat,
                    centerLng = lng,
                    cameraTarget = lat to lng,
                    resolvedAddress = located,
                    isResolving = false,
                    errorMessage = null,
                    addressNotFound = false,
                    bina = address.building.orEmpty(),
                    kat = address.floor.orEmpty(),
                    daire = address.apartment.orEmpty(),
                    kapiKodu = address.doorCode.orEmpty(),
                    tarif = address.directions.orEmpty(),
                    kisiAdi = address.contactName.orEmpty(),
                    kisiTelefonu = address.contactPhone.orEmpty(),
                    aliciKendiGirsin = address.recipientEntersSelf,
                )
            }
            if (located == null) {
                reverseGeocode(lat, lng)
            }
        }
        if (hasPermission && !koordinator.getAddressFor(target).hasCoordinates) {
            requestLastLocation(context) { lat, lng -> setLocation(lat, lng, null) }
        }
    }

    /** The user's own location was found: the pin moves there and its address is looked up. */
    fun myLocationFound(lat: Double, lng: Double) = setLocation(lat, lng, null)

    /** Moves the camera to a pending [target] (zoom 16), then clears it. */
    suspend fun moveCamera(camera: CameraPositionState, target: Pair<Double, Double>?) {
        if (target == null) return
        val latLng = LatLng(target.first, target.second)
        // Before the map is loaded no camera update can be built: the position is then set as is.
        val update = runCatching { CameraUpdateFactory.newLatLngZoom(latLng, 16f) }.getOrNull()
        if (update != null) {
            camera.animate(update)
        } else {
            camera.position = CameraPosition.fromLatLngZoom(latLng, 16f)
        }
        uiState.update { it.copy(cameraTarget = null) }
    }

    /**
     * Each time the user stops moving the map, the point under the centre pin becomes the location
     * (and is reverse geocoded) unless it is where the state already is.
     */
    suspend fun followCamera(camera: CameraPositionState) {
        snapshotFlow { camera.isMoving }.drop(1).collect { moving ->
            if (!moving) {
                val center = camera.position.target
                val current = uiState.value
                if (!isSameLocation(center.latitude, center.longitude, current.centerLat, current.centerLng)) {
                    setLocation(center.latitude, center.longitude, null)
                }
            }
        }
    }

    /** A failed reverse geocode is tried again for the current centre. */
    fun tekrarDene() {
        uiState.update { it.copy(errorMessage = null, geokodHataKodu = null) }
        val current = uiState.value
        reverseGeocode(current.centerLat, current.centerLng)
    }

    /**
     * Typed search text. Under 3 trimmed characters the saved addresses matching it are shown;
     * longer text is searched with the Geocoder after 300 ms, results first, then saved matches.
     */
    fun aramaMetniDegisti(text: String) {
        uiState.update { it.copy(aramaMetni = text, aramaHatasi = null) }
        searchJob?.cancel()
        val query = text.trim()
        if (query.length < 3) {
            uiState.update {
                it.copy(oneriler = searchSavedAddresses(query), araniyor = false, aramaSonucYok = false)
            }
            return
        }
        searchJob = viewModelScope.launch {
            delay(300L)
            uiState.update { it.copy(araniyor = true) }
            val current = uiState.value
            val result = runCatching { geokod.searchAddresses(query, current.centerLat, current.centerLng) }
            val error = result.exceptionOrNull()
            if (error is CancellationException) throw error
            if (error == null) {
                val found = result.getOrThrow().mapIndexed { index, adres ->
                    AddressSuggestion(
                        id = "arama-" + index + "-" + adres.latitude + "," + adres.longitude,
                        category = AddressCategory.Arama,
                        title = adres.openAddress,
                        subtitle = adres.district.orEmpty(),
                        address = adres,
                    )
                } + searchSavedAddresses(query)
                uiState.update {
                    it.copy(oneriler = found, araniyor = false, aramaHatasi = null, aramaSonucYok = found.isEmpty())
                }
            } else {
                // The saved matches stay beside the error message.
                uiState.update {
                    it.copy(
                        oneriler = searchSavedAddresses(query),
                        araniyor = false,
                        aramaHatasi = error.message ?: "Arama yapılamadı",
                    )
                }
            }
        }
    }

    /** The search field gained or lost focus; opening it shows the saved matches at once. */
    fun aramaAcildi(focused: Boolean) {
        uiState.update {
            it.copy(aramaAcik = focused, oneriler = searchSavedAddresses(it.aramaMetni.trim()))
        }
    }

    /** A suggestion was picked: its point and address become the location, and the search closes. */
    fun oneriSecildi(suggestion: AddressSuggestion) {
        searchJob?.cancel()
        val address = suggestion.address
        setLocation(address.latitude, address.longitude, address)
        uiState.update {
            it.copy(aramaMetni = "", oneriler = emptyList(), aramaSonucYok = false, aramaAcik = false)
        }
    }

    // Building, floor and flat are cut to 6 characters, the door code to 40, the note to 200 and
    // the name to 60.
    fun binaDegisti(value: String) = uiState.update { it.copy(bina = value.take(6)) }

    fun katDegisti(value: String) = uiState.update { it.copy(kat = value.take(6)) }

    fun daireDegisti(value: String) = uiState.update { it.copy(daire = value.take(6)) }

    fun kapiKoduDegisti(value: String) = uiState.update { it.copy(kapiKodu = value.take(40)) }

    fun tarifDegisti(value: String) = uiState.update { it.copy(tarif = value.take(200)) }

    fun kisiAdiDegisti(value: String) = uiState.update { it.copy(kisiAdi = value.take(60)) }

    /** Digits only, a leading 90 and then a leading 0 dropped, at most ten kept. */
    fun telefonDegisti(value: String) {
        val digits = value.filter { it.isDigit() }
            .let { if (it.startsWith("90")) it.drop(2) else it }
            .let { if (it.startsWith("0")) it.drop(1) else it }
        uiState.update { it.copy(kisiTelefonu = digits.take(10)) }
    }

    fun aliciKendiGirsinDegisti(value: Boolean) = uiState.update { it.copy(aliciKendiGirsin = value) }

    fun adDokunuldu() = uiState.update { it.copy(adDokunuldu = true) }

    fun telefonDokunuldu() = uiState.update { it.copy(telefonDokunuldu = true) }

    /**
     * "Bu adresi kullan": both contact fields count as touched (their errors show); when the form
     * can go on, the resolved address with the typed fields is written into the draft for the
     * state's target and saved as a recent address. After the pickup, the drop-off screen opens
     * while the draft has no drop-off yet; otherwise the flow goes back.
     */
    fun confirmAddress(
        state: AddressState,
        koordinator: MusteriAkisKoordinatoru,
        onSonuc: (AdresSonrakiRota) -> Unit,
    ) {
        uiState.update { it.copy(adDokunuldu = true, telefonDokunuldu = true) }
        val form = uiState.value
        val resolved = form.resolvedAddress
        if (!form.canProceed || resolved == null) return
        val delivery = form.isDelivery
        val self = form.aliciKendiGirsin
        val address = resolved.copy(
            directions = form.tarif?.trim().nullIfBlank(),
            building = form.bina?.trim().nullIfBlank(),
            floor = form.kat?.trim().nullIfBlank(),
            apartment = form.daire?.trim().nullIfBlank(),
            doorCode = form.kapiKodu?.trim().nullIfBlank(),
            contactName = if (delivery && !self) form.kisiAdi?.trim().nullIfBlank() else null,
            contactPhone = if (delivery) form.kisiTelefonu?.trim().nullIfBlank() else null,
            recipientEntersSelf = delivery && self,
        )
        val target = state.target
        koordinator.updateAddress(address, target)
        koordinator.saveRecentAddress(address, null)
        val next = if (target == AddressTarget.Alis && koordinator.uiState.teslim?.hasOpenAddress != true) {
            AdresSonrakiRota.Teslim
        } else {
            AdresSonrakiRota.Geri
        }
        onSonuc(next)
    }
}
