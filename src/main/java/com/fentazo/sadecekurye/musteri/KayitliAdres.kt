package com.fentazo.sadecekurye.musteri

import androidx.compose.runtime.Immutable
import java.util.UUID
import kotlinx.serialization.Serializable

// KayitliAdres: Kullanıcının daha önce kullanmış olduğu teslimat adresleri

@Immutable
@Serializable
data class KayitliAdres(
    val id: String = UUID.randomUUID().toString(),
    val label: String,
    val address: TaslakAdres,
    @JvmField val lastUsedAt: Long = System.currentTimeMillis()
) {
    constructor(address: TaslakAdres, label: String) : this(UUID.randomUUID().toString(), label, address)

    val displayLabel: String
        get() {
            val cleanLabel = this.label.trim().takeIf { it.isNotEmpty() }
            val formatted = address.buildFullAddress()
            // Blank or whitespace-only labels show the bare address; otherwise the trimmed label
            // comes first, e.g. "Home · <full address>".
            return cleanLabel?.let { "$it \u00B7 $formatted" } ?: formatted
        }

    /** What a saved-address search matches against: the label, the full address and the district. */
    val searchText: String
        get() = listOfNotNull(label, address.buildFullAddress(), address.district).joinToString(" ")
}
