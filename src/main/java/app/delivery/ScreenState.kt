/*
 * Holds one screen's state: the order summary with its loading, error and not-found flags,
 * submission and thank-you flags, and the score, comment and selected labels.
 */
package app.delivery

import app.ui.components.BugunInfo

data class A9Durumu(
    val siparisId: String = "",
    val yukleniyor: Boolean = false,
    val hataTuru: BugunInfo? = null,
    val bulunamadi: Boolean = false,
    val ozet: OrderSummary? = null,

    val gonderiliyor: Boolean = false,
    val puanHatasi: BugunInfo? = null,
    val gonderildi: Boolean = false,
    val tesekkurGorunur: Boolean = false,

    val puan: Int = 0,
    val yorum: String = "",
    val secilenEtiketler: Set<Label> = emptySet(),
) {
    /**
     * A puan of 1 to 3 offers only non-positive labels. Zero, the default, and 4 or higher offer
     * the positive ones.
     */
    fun filtrelenmisEtiketler(): List<Label> =
        if (puan in 1..3) Label.all.filterNot { it.isPositive }
        else Label.all.filter { it.isPositive }
}
