/*
 * Pairs a document kind with its card's title and hint text.
 */
package app.profile

import com.fentazo.sadecekurye.core.domain.model.CourierDocumentKind

data class DocumentSlot(
    val kind: CourierDocumentKind,
    val title: String,
    val subtitle: String
)
