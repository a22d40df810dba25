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
)

/** A row of the order list ("Gönderilerim"). */
typealias OrderLine = A10Satiri
