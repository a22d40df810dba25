package com.fentazo.sadecekurye.musteri

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.delivery.AddressTarget
import app.delivery.RecentAddressSource
import app.delivery.GonderiTaslagi as ParcelDraft
import app.delivery.PackageSize
import com.fentazo.sadecekurye.core.domain.model.OrderEstimate
import javax.inject.Inject

@HiltViewModel
class MusteriAkisKoordinatoru @Inject constructor(
    private val adresDeposu: RecentAddressSource
) : ViewModel() {
    private val _uiState = mutableStateOf(ParcelDraft())
    val selectedAddress = mutableStateOf<OrderEstimate?>(null)
    val savedAddresses = mutableStateOf<List<KayitliAdres>>(emptyList())

    init {
        savedAddresses.value = adresDeposu.getRecentAddresses()
    }

    val uiState: ParcelDraft
        get() = _uiState.component1()

    fun getAddressFor(hedef: AddressTarget): TaslakAdres {
        return when (hedef) {
            AddressTarget.Alis -> uiState.alis ?: TaslakAdres()
            AddressTarget.Teslim -> uiState.teslim ?: TaslakAdres()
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
            AddressTarget.Alis -> uiState.copy(alis = adres)
            AddressTarget.Teslim -> uiState.copy(teslim = adres)
            else -> throw NoWhenBranchMatchedException()
        }
        setUiState(newState)
    }

    fun saveRecentAddress(adres: TaslakAdres, label: String? = null) {
        if (!adres.hasOpenAddress) return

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

    /** The package screen reads the draft as its input. */
    val paketGirdisi: ParcelDraft get() = uiState

    /** The selected estimate, as the order summary reads it. */
    val estimateState get() = selectedAddress

    fun loadSavedAddresses() {
        savedAddresses.value = adresDeposu.getRecentAddresses()
    }

    /**
     * A recent address fills the pickup while the draft has none, else the drop-off; it is saved
     * again so it moves to the top of the list.
     */
    fun selectSavedAddress(draft: ParcelDraft, kayitli: KayitliAdres) {
        val hedef = if (draft.alis?.hasOpenAddress != true) AddressTarget.Alis else AddressTarget.Teslim
        updateAddress(kayitli.address, hedef)
        saveRecentAddress(kayitli.address, kayitli.label)
    }

    /** Both addresses of an earlier order, for sending it again. */
    fun gecmistenDoldur(alis: TaslakAdres, teslim: TaslakAdres) {
        setUiState(uiState.copy(alis = alis, teslim = teslim))
    }

    fun boyutSec(boyut: PackageSize) {
        setUiState(uiState.copy(boyut = boyut))
    }

    fun kirilacakSec(kirilacak: Boolean) {
        setUiState(uiState.copy(kirilacak = kirilacak))
    }

    fun sigortaSec(sigortali: Boolean) {
        setUiState(uiState.copy(sigortali = sigortali))
    }

    /** The estimate the price screen got for the current draft. */
    fun tahminiKaydet(tahmin: OrderEstimate?) {
        selectedAddress.value = tahmin
    }

    /** The package photo the customer picked (null: removed). */
    fun fotografSec(uri: String?) {
        setUiState(uiState.copy(fotografUri = uri))
    }

    /** The flow is over (order placed or left): the draft starts over. */
    fun finish() = resetState()
}
