package app.delivery

import java.math.BigDecimal
import java.time.Instant

/**
 * Amount and creation time may be null, so readers must handle absence.
 */
data class A10Satiri(
    val siparisId: String,
    val takipNo: String,
    val hamDurum: String,
    val alis: String,
    val teslim: String,
    val tutar: BigDecimal?,
    val olusturma: Instant?,
) {
    /** The fields under the names the list and its card read. */
    val id: String get() = siparisId
    val orderId: String get() = siparisId
    val code: String get() = takipNo
    val status: String get() = hamDurum
    val from: String get() = alis
    val to: String get() = teslim
    val amount: BigDecimal? get() = tutar
    val createdAt: Instant? get() = olusturma
}

/** A row of the order list ("Gönderilerim"). */
typealias OrderLine = A10Satiri

/** A row sent again from the list. */
typealias ShipmentItem = A10Satiri
