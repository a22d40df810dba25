/*
 * Turns the repository's availability update into screen state, and holds the address picker's
 * state with the checks that gate its confirm step. Both work on immutable copies. fetchOrders
 * changes only the fields each outcome needs, through _state.update. A2Durumu recomputes its
 * derived properties from its fields on every read.
 */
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
 * Success stores the returned online value and stops. An ErrorResult clears statusUpdating and
 * then falls through to a document-status read, so documentWarning is refreshed only after a
 * failure.
 */
suspend fun BugunViewModel.fetchOrders(targetOnline: Boolean) {
    val result = repository.fetchOrError(
        context = "Müsaitlik durumu güncellenemedi",
        block = AvailabilityContinuation(repository, targetOnline),
    )
    when (result) {
        is Success -> {
            _state.update { it.copy(online = result.data, statusUpdating = false) }
            return
        }
        is ErrorResult -> {
            // Bilinen hata kodları uyarı olarak, diğerleri operasyon hatası olarak gösterilir.
            val known = result.code in BugunViewModel.errorCodes
            // Each branch nulls the other kind's fields, so a message left by an earlier call does
            // not remain beside the new one.
            _state.update {
                it.copy(
                    statusUpdating = false,
                    warning = if (known) result.message else null,
                    actionError = if (known) null else result.message,
                    actionErrorCode = if (known) null else result.code,
                )
            }
        }
        is Loading -> return
    }
    (repository.getDocumentStatus() as? Success)?.let { s ->
        _state.update { it.copy(documentWarning = s.data) }
    }
}

/**
 * Holds the picker state for one target; the contact fields count only when the target is Teslim.
 */
data class A2Durumu(
    val target: AddressTarget,
    val centerLat: Double,
    val centerLng: Double,
    val cameraTarget: Pair<Double, Double>? = null,
    val resolvedAddress: TaslakAdres? = null,
    val isResolving: Boolean = false,
    val errorMessage: String? = null,
    val geokodHataKodu: Int? = null,
    val addressNotFound: Boolean = false,
    val bina: String? = null,
    val kat: String? = null,
    val daire: String? = null,
    val kapiKodu: String? = null,
    val tarif: String? = null,
    val kisiAdi: String? = null,
    val kisiTelefonu: String? = null,
    val aliciKendiGirsin: Boolean = false,
    val adDokunuldu: Boolean = false,
    val telefonDokunuldu: Boolean = false,
    val aramaMetni: String = "",
    val aramaAcik: Boolean = false,
    val oneriler: List<AddressSuggestion> = emptyList(),
    val araniyor: Boolean = false,
    val aramaHatasi: String? = null,
    val aramaSonucYok: Boolean = false,
) {
    companion object

    val isRecipientSelfEntry: Boolean get() = isDelivery && aliciKendiGirsin

    val isDelivery: Boolean get() = target == AddressTarget.Teslim
    val isWithinBounds: Boolean get() = ServiceArea.DEFAULT_AREA.contains(centerLat, centerLng)

    val isTurkishPhone: Boolean get() {
        // Passes only when the normalized phone has exactly 10 characters and starts with 5:
        // 5321234567 passes, while a null result, 9 characters or a leading 2 fail.
        val digits = StateCollector.normalize(kisiTelefonu.orEmpty())?.takeIf { it.length == 10 } ?: return false
        return digits.startsWith("5")
    }

    val canProceed: Boolean get() {
        // A null resolvedAddress, a running or failed geocode, or a centre outside the service
        // area stops all further checks.
        val base = isWithinBounds && !isResolving && errorMessage == null &&
            resolvedAddress?.hasOpenAddress == true
        if (!base) return false
        if (!isDelivery) return true // teslim dışı hedefte iletişim bilgisi gerekmez
        // With recipient self-entry only the phone is checked; otherwise the trimmed name needs at
        // least 2 characters, so " A " fails.
        if (aliciKendiGirsin) return isTurkishPhone
        return isTurkishPhone && kisiAdi.orEmpty().trim().length >= 2
    }

    /** The fields under the names the address screen reads; empty text for a field not filled yet. */
    val building: String get() = bina.orEmpty()
    val floor: String get() = kat.orEmpty()
    val apartment: String get() = daire.orEmpty()
    val doorCode: String get() = kapiKodu.orEmpty()
    val directions: String get() = tarif.orEmpty()
    val contactName: String get() = kisiAdi.orEmpty()
    val contactPhone: String get() = kisiTelefonu.orEmpty()
    val recipientIsSelf: Boolean get() = aliciKendiGirsin
    val nameTapped: Boolean get() = adDokunuldu
    val phoneTapped: Boolean get() = telefonDokunuldu
    val searchText: String get() = aramaMetni
    val searchOpen: Boolean get() = aramaAcik
    val suggestions: List<AddressSuggestion> get() = oneriler
    val searching: Boolean get() = araniyor
    val geocoding: Boolean get() = isResolving
    val geocodeError: String? get() = errorMessage
    val geocodeErrorCode: Int? get() = geokodHataKodu

    /** The checks above as the screen and the confirm action call them. */
    fun canProceed(): Boolean = canProceed

    /**
     * The isDelivery property getter already has the JVM name isDelivery, so this function takes
     * another one to avoid a signature clash; withinBounds below has the same reason.
     */
    @JvmName("deliveryTarget")
    fun isDelivery(): Boolean = isDelivery

    @JvmName("withinBounds")
    fun isWithinBounds(): Boolean = isWithinBounds

    fun isTurkishMobile(): Boolean = isTurkishPhone

    /** The address fields are locked while the recipient marks the drop-off themselves. */
    fun isReadOnly(): Boolean = isRecipientSelfEntry
}
