/*
 * Holds the searching screen's state as a data class and exposes several of its fields under
 * second names through read-only getters.
 */
package app.delivery

import app.ui.components.BugunInfo

/** The searching screen's state, under the name its content reads. */
typealias SearchState = TrackingStatus

data class TrackingStatus(
    val orderId: String, val trackingNo: String?, val pickupAddress: String?,
    val deliveryAddress: String?, val status: SearchPhase, val initialReadPending: Boolean,
    val errorType: BugunInfo?, val cancelling: Boolean, val unresolvable: Boolean,
    val elapsedSeconds: Int, val cancelConfirmOpen: Boolean,
) {
    /** The fields under the names the searching screen reads. */
    val phase: SearchPhase get() = status
    val orderNotFound: Boolean get() = unresolvable
    val showCancelDialog: Boolean get() = cancelConfirmOpen
    val isCancelling: Boolean get() = cancelling
    val error: BugunInfo? get() = errorType
    val baslangicOkunuyor: Boolean get() = initialReadPending

    /**
     * The text uses its own field labels rather than the property names, so logs read differently
     * from the code. The alias getters have no backing fields and take no part in equals, hashCode
     * or copy.
     */
    override fun toString(): String =
        "A7Durumu(siparisId=$orderId, takipNo=$trackingNo, alisAdresi=$pickupAddress, teslimAdresi=$deliveryAddress, " +
            "durum=$status, ilkOkumaBekleniyor=$initialReadPending, hataTuru=$errorType, iptalEdiliyor=$cancelling, " +
            "siparisCozulemedi=$unresolvable, gecenSaniye=$elapsedSeconds, iptalOnayiAcik=$cancelConfirmOpen)"
}
