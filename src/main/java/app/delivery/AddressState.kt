package app.delivery

import app.repository.AvailabilityContinuation
import app.result.ErrorResult
import app.result.Loading
import app.result.Success
import app.util.StateCollector
import com.fentazo.sadecekurye.bugun.BugunViewModel
import com.fentazo.sadecekurye.musteri.TaslakAdres
import kotlinx.coroutines.flow.update

/**
 * On success, online comes from the result rather than from targetOnline. Success and Loading both
 * return early, so document status is refreshed only after an error.
 */
suspend fun BugunViewModel.fetchOrders(targetOnline: Boolean) {
    val result = repository.fetchOrError(
        context = "Müsaitlik durumu güncellenemedi",
        block = AvailabilityContinuation(repository, targetOnline),
    )
    when (result) {
        is Success -> {
            _state.update { it.copy(online = result.data, onlineChanging = false) }
            return
        }
        is ErrorResult -> {
            // Bilinen hata kodları uyarı olarak, diğerleri operasyon hatası olarak gösterilir.
            val known = result.code in BugunViewModel.errorCodes
            _state.update {
                it.copy(
                    onlineChanging = false,
                    warning = if (known) result.message else null,
                    operationError = if (known) null else result.message,
                    operationErrorCode = if (known) null else result.code,
                )
            }
        }
        is Loading -> return
    }
    (repository.getDocumentStatus() as? Success)?.let { s ->
        _state.update { it.copy(documentWarning = s.data) }
    }
}

data class A2Durumu(
    val hedef: AddressTarget,
    val merkezEnlem: Double,
    val merkezBoylam: Double,
    val kameraHedefi: Pair<Double, Double>?,
    val cozulenAdres: TaslakAdres?,
    val geokodlaniyor: Boolean,
    val geokodHatasi: String?,
    val geokodHataKodu: Int?,
    val adresBulunamadi: Boolean,
    val bina: String?,
    val kat: String?,
    val daire: String?,
    val kapiKodu: String?,
    val tarif: String?,
    val kisiAdi: String?,
    val kisiTelefonu: String?,
    val aliciKendiGirsin: Boolean,
    val adDokunuldu: Boolean,
    val telefonDokunuldu: Boolean,
    val aramaMetni: String,
    val aramaAcik: Boolean,
    val oneriler: List<TaslakAdres>,
    val araniyor: Boolean,
    val aramaHatasi: String?,
    val aramaSonucYok: Boolean,
) {
    companion object

    /**
     * Self entry by the recipient counts only for the delivery target.
     */
    val isRecipientSelfEntry: Boolean get() = isDelivery && aliciKendiGirsin

    val isDelivery: Boolean get() = hedef == AddressTarget.Teslim
    val isWithinBounds: Boolean get() = ServiceArea.DEFAULT_AREA.contains(merkezEnlem, merkezBoylam)

    val isTurkishPhone: Boolean get() {
        // Accepted only if normalization gives exactly 10 digits starting with 5, e.g. 5321234567.
        // A null result or any other length gives false.
        val digits = StateCollector.normalize(kisiTelefonu.orEmpty())?.takeIf { it.length == 10 } ?: return false
        return digits.startsWith("5")
    }

    /**
     * Requires the center to be in the service area, no geocoding in progress or failed, and a
     * resolved address with an open address.
     */
    val canProceed: Boolean get() {
        val base = isWithinBounds && !geokodlaniyor && geokodHatasi == null &&
            cozulenAdres?.hasOpenAddress() == true
        if (!base) return false
        if (!isDelivery) return true // teslim dışı hedefte iletişim bilgisi gerekmez
        if (aliciKendiGirsin) return isTurkishPhone
        // The trimmed name needs at least 2 characters, so " A " fails.
        return isTurkishPhone && kisiAdi.orEmpty().trim().length >= 2
    }
}
