package app.delivery

import com.fentazo.sadecekurye.musteri.TaslakAdres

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
    /** For quote request; needs coordinates from both sides. */
    fun toQuoteRequest(): EstimateInput? {
        // Both addresses are required, and a missing side gives no quote at all.
        val pickupAddress = alis ?: return null
        val dropoffAddress = teslim ?: return null
        // The quote checks only coordinates, not the open address. Order creation checks the
        // reverse.
        if (!pickupAddress.hasCoordinates() || !dropoffAddress.hasCoordinates()) return null
        return EstimateInput(
            pickupLatitude = pickupAddress.latitude,
            pickupLongitude = pickupAddress.longitude,
            dropoffLatitude = dropoffAddress.latitude,
            dropoffLongitude = dropoffAddress.longitude,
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
        if (!pickupAddress.hasOpenAddress() || !dropoffAddress.hasOpenAddress()) return null

        // Package description joins size, fragile flag and free text with " · ". For example,
        // label "Küçük", detail "2 kg" and fragile give "Küçük (2 kg) · Kırılacak". When all are
        // absent it is null. Dropoff directions fill both addressDirections and dropoffDirections.
        return com.fentazo.sadecekurye.core.domain.model.CreateOrderDraft(
            pickupAddress = pickupAddress.buildDescription(),
            pickupLatitude = pickupAddress.latitude,
            pickupLongitude = pickupAddress.longitude,
            pickupContactName = pickupAddress.contactName.orNull(),
            pickupContactPhone = pickupAddress.contactPhone.orNull(),
            dropoffAddress = dropoffAddress.buildDescription(),
            dropoffLatitude = dropoffAddress.latitude,
            dropoffLongitude = dropoffAddress.longitude,
            dropoffContactName = dropoffAddress.contactName.orNull(),
            dropoffContactPhone = dropoffAddress.contactPhone.orNull(),
            packageDescription = listOfNotNull(boyut?.let { "${it.label} (${it.detail})" }, if (kirilacak) "Kırılacak" else null, paketAciklamasi).takeIf { it.isNotEmpty() }?.joinToString(" · "),
            addressDirections = dropoffAddress.directions.orNull(),
            isInsured = sigortali,
            deliveryWindow = teslimPenceresi.apiValue,
            pickupBuildingNo = pickupAddress.buildingNo.orNull(),
            pickupFloor = pickupAddress.floor.orNull(),
            pickupApartmentNo = pickupAddress.apartmentNo.orNull(),
            pickupGateCode = pickupAddress.gateCode.orNull(),
            pickupDirections = pickupAddress.directions.orNull(),
            dropoffBuildingNo = dropoffAddress.buildingNo.orNull(),
            dropoffFloor = dropoffAddress.floor.orNull(),
            dropoffApartmentNo = dropoffAddress.apartmentNo.orNull(),
            dropoffGateCode = dropoffAddress.gateCode.orNull(),
            dropoffDirections = dropoffAddress.directions.orNull()
        )
    }
}
