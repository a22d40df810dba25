package com.fentazo.sadecekurye.musteri

import androidx.compose.runtime.Immutable
import java.util.UUID
import kotlinx.serialization.Serializable

// KayitliAdres: Kullanıcının daha önce kullanmış olduğu teslimat adresleri

@Immutable
@Serializable
data class KayitliAdres(
    val id: String = UUID.randomUUID().toString(),
    val etiket: String,
    val adres: TaslakAdres,
    val sonKullanim: Long = System.currentTimeMillis()
) {
    constructor(adres: TaslakAdres, etiket: String) : this(etiket = etiket, adres = adres)

    val displayLabel: String
        get() {
            val cleanLabel = this.etiket.trim().takeIf { it.isNotEmpty() }
            val formatted = adres.buildFullAddress()
            // Blank or whitespace-only labels show the bare address; otherwise the trimmed label
            // comes first, e.g. "Home · <full address>".
            return cleanLabel?.let { "$it \u00B7 $formatted" } ?: formatted
        }
}
