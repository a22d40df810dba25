package app.delivery

import app.ui.components.BugunInfo
import com.fentazo.sadecekurye.core.domain.model.OrderEstimate

data class EstimateState(
    val input: OrderDraftEstimate?,
    val refreshing: Boolean,
    val creating: Boolean,
    val errorType: BugunInfo?,
    val notifyUpdated: Boolean,
    val result: OrderResult?
) {
    /**
     * Recomputed from input on each read and null without input. As a body property it is outside
     * equals and copy.
     */
    val estimate: OrderEstimate?
        get() = input?.teklif

    /** The order summary the screen reviews; null until the screen hands one in. */
    val quote: OrderDraftEstimate? get() = input

    /** The order just created, until the screen has handed it on. */
    val createdOrder: OrderResult? get() = result

    override fun toString(): String =
        "A6Durumu(girdi=$input, tazeleniyor=$refreshing, olusturuluyor=$creating, hataTuru=$errorType, " +
            "guncellendiBildirimi=$notifyUpdated, sonuc=$result)"
}
