/*
 * Holds one finished order's summary; the timing, amount, photo and receiver fields may be null,
 * and toString prints every field under its own label.
 */
package app.delivery

import java.math.BigDecimal
import java.time.Instant

data class OrderSummary(
    val orderId: String,
    val trackingNo: String,
    val status: String,
    val createdAt: Instant?,
    val deliveredAt: Instant?,
    val durationMinutes: Int?,
    val amount: BigDecimal?,
    val proofPhotoUrl: String?,
    val receiverName: String?
) {
    override fun toString(): String =
        "A9Ozet(siparisId=$orderId, takipNo=$trackingNo, durum=$status, olusturma=$createdAt, " +
            "teslimZamani=$deliveredAt, sureDakika=$durationMinutes, tutar=$amount, " +
            "kanitFotoUrl=$proofPhotoUrl, teslimAlan=$receiverName)"
}
