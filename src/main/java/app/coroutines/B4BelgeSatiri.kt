package app.coroutines

import com.fentazo.sadecekurye.core.domain.model.CourierDocumentKind

/**
 * Belge listesi satiri.
 */
data class B4BelgeSatiri(
    val kind: CourierDocumentKind,
    val baslik: String,
    val hal: DocumentCondition,
    val not: String?
) {
    /** The row's fields under the names the status list reads. */
    val title: String = baslik
    val condition: DocumentCondition = hal
    val note: String? = not
}
