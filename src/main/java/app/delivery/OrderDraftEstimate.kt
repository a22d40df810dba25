package app.delivery

import com.fentazo.sadecekurye.core.domain.model.CreateOrderDraft
import com.fentazo.sadecekurye.core.domain.model.OrderEstimate

/**
 * taslak is always present; teklif is nullable, so consumers must handle a draft that has no
 * estimate.
 */
data class A6Girdisi(
    val taslak: CreateOrderDraft,
    val teklif: OrderEstimate?,
)

/** The payment step's input under the name its state uses. */
typealias OrderDraftEstimate = A6Girdisi

/** The payment screen's summary input: the draft and the price step's estimate. */
typealias OrderSummaryState = A6Girdisi
