package com.fentazo.sadecekurye.musteri

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.delivery.AddressTarget
import app.delivery.Constants
import app.delivery.EstimateInput
import app.delivery.ParcelDraft
import javax.inject.Inject

@HiltViewModel
class MusteriAkisKoordinatoru @Inject constructor(
    private val adresDeposu: Constants
) : ViewModel() {
    private val _uiState = mutableStateOf(ParcelDraft())
    val selectedAddress = mutableStateOf<EstimateInput?>(null)
    val savedAddresses = mutableStateOf<List<KayitliAdres>>(emptyList())

    init {
        savedAddresses.value = adresDeposu.getRecentAddresses()
    }

    val uiState: ParcelDraft
        get() = _uiState.component1()

    fun getAddressFor(hedef: AddressTarget): TaslakAdres {
        return when (hedef) {
            AddressTarget.PICKUP -> uiState.pickup
            AddressTarget.DROPOFF -> uiState.dropoff
        }
    }

    // Teklif isteği değişirse seçili sonuç sıfırlanır
    private fun setUiState(newState: ParcelDraft) {
        val oldQuoteRequest = uiState.toQuoteRequest()
        _uiState.value = newState
        // Edits that leave the quote request unchanged keep the selected estimate; any change to
        // the request clears it.
        if (newState.toQuoteRequest() != oldQuoteRequest) {
            selectedAddress.value = null
        }
    }

    fun updateAddress(adres: TaslakAdres, hedef: AddressTarget) {
        val newState = when (hedef) {
            AddressTarget.PICKUP -> uiState.copy(pickup = adres)
            AddressTarget.DROPOFF -> uiState.copy(dropoff = adres)
            else -> throw NoWhenBranchMatchedException()
        }
        setUiState(newState)
    }

    fun saveRecentAddress(adres: TaslakAdres, label: String? = null) {
        if (!adres.hasOpenAddress()) return

        // Label falls back to the district, then to an empty string, which displayLabel shows as
        // the bare address.
        val finalLabel = label ?: adres.district ?: ""
        val newAddress = KayitliAdres(adres, finalLabel)

        adresDeposu.saveRecentAddress(newAddress)
        // Reload from the store rather than appending locally, so the list shows what the store
        // kept.
        savedAddresses.value = adresDeposu.getRecentAddresses()
    }

    fun resetState() {
        _uiState.value = ParcelDraft()
        selectedAddress.value = null
    }
}
