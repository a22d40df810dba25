package app.delivery

import java.math.BigDecimal

/**
 * The default price is the exact decimal 95, with no fractional scale.
 */
/** The courier-versus-cargo reference the price screen shows. */
typealias FiyatReferansi = ShippingOption

data class ShippingOption(
    val title: String = "Ortalama kargo ile",
    val duration: String = "2-3 iş günü",
    val price: BigDecimal = BigDecimal("95"),
    val description: String = "Şubeye bırakılır, aktarmalı",
    val note: String = "tahmini",
) {
    /** The reference card's texts under the names the price screen reads. */
    val baslik: String get() = title
    val ozet: String get() = duration
    val altBaslik: String get() = description
    val tutar: BigDecimal get() = price
    val aciklama: String get() = note

    /**
     * The output uses its own class and field labels, so renaming properties leaves it unchanged.
     */
    override fun toString(): String =
        "KargoKarsilastirmasi(baslik=$title, sure=$duration, tutar=$price, aciklama=$description, notMetni=$note)"
}
