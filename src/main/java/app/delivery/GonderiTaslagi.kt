package app.delivery

import com.fentazo.sadecekurye.musteri.TaslakAdres
import util.StateCollector

/**
 * Order form draft; serves both as quote input and as order creation input.
 */
data class GonderiTaslagi(
    val alis: TaslakAdres? = null,
    val teslim: TaslakAdres? = null,
    val boyut: PackageSize? = null,
    val kirilacak: Boolean = false,
    val paketAciklamasi: String? = null,
    val fotografUri: String? = null,
    val teslimPenceresi: DeliveryWindow = DeliveryWindow.Hemen,
    val sigortali: Boolean = false
) {
    /** The pickup and drop-off under the names the start screen reads. */
    val pickup: TaslakAdres? get() = alis
    val dropoff: TaslakAdres? get() = teslim
    val pickupAddress: TaslakAdres? get() = alis
    val dropoffAddress: TaslakAdres? get() = teslim

    /** For quote request; needs coordinates from both sides. */
    fun toQuoteRequest(): EstimateInput? {
        // Both addresses are required, and a missing side gives no quote at all.
        val pickupAddress = alis ?: return null
        val dropoffAddress = teslim ?: return null
        // The quote checks only coordinates, not the open address. Order creation checks the
        // reverse.
        if (!pickupAddress.hasCoordinates || !dropoffAddress.hasCoordinates) return null
        return EstimateInput(
            pickupLatitude = pickupAddress.latitude,
            pickupLongitude = pickupAddress.longitude,
            deliveryLatitude = dropoffAddress.latitude,
            deliveryLongitude = dropoffAddress.longitude,
            deliveryWindow = teslimPenceresi.apiValue,
            insured = sigortali
        )
    }

    /** For order creation. */
    fun toOrderDraft(): com.fentazo.sadecekurye.core.domain.model.CreateOrderDraft? {
        val pickupAddress = alis ?: return null
        val dropoffAddress = teslim ?: return null
        // Coordinates are not checked here and are passed through as stored, unlike the quote
        // path.
        if (!pickupAddress.hasOpenAddress || !dropoffAddress.hasOpenAddress) return null

        // Package description joins size, fragile flag and free text with " · ". For example,
        // label "Küçük", detail "2 kg" and fragile give "Küçük (2 kg) · Kırılacak". When all are
        // absent it is null. Dropoff directions fill both the order's notes and dropoffDirections.
        return com.fentazo.sadecekurye.core.domain.model.CreateOrderDraft(
            pickupAddress = pickupAddress.buildDescription(),
            pickupLat = pickupAddress.latitude,
            pickupLon = pickupAddress.longitude,
            pickupContactName = pickupAddress.contactName.orNull(),
            pickupContactPhone = pickupAddress.contactPhone.orNull(),
            dropoffAddress = dropoffAddress.buildDescription(),
            dropoffLat = dropoffAddress.latitude,
            dropoffLon = dropoffAddress.longitude,
            dropoffContactName = dropoffAddress.contactName.orNull(),
            dropoffContactPhone = dropoffAddress.contactPhone.orNull(),
            packageDescription = listOfNotNull(boyut?.let { "${it.label} (${it.detail})" }, if (kirilacak) "Kırılacak" else null, paketAciklamasi.orNull()).takeIf { it.isNotEmpty() }?.joinToString(" · "),
            notes = dropoffAddress.directions.orNull(),
            isInsured = sigortali,
            deliveryWindow = teslimPenceresi.apiValue,
            pickupBuilding = pickupAddress.building.orNull(),
            pickupFloor = pickupAddress.floor.orNull(),
            pickupApartment = pickupAddress.apartment.orNull(),
            pickupDoorCode = pickupAddress.doorCode.orNull(),
            pickupDirections = pickupAddress.directions.orNull(),
            dropoffBuilding = dropoffAddress.building.orNull(),
            dropoffFloor = dropoffAddress.floor.orNull(),
            dropoffApartment = dropoffAddress.apartment.orNull(),
            dropoffDoorCode = dropoffAddress.doorCode.orNull(),
            dropoffDirections = dropoffAddress.directions.orNull()
        )
    }
}

/** Blank text is sent as absent. */
private fun String?.orNull(): String? = StateCollector.nullIfBlank(this)
