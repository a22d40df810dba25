/*
 * Holds the estimate screen's state: a loading flag, the estimate, error text and code, and flags
 * for an update notice, an open density explanation and missing input.
 */
package app.delivery

import com.fentazo.sadecekurye.core.domain.model.OrderEstimate

data class A4Durumu(
    val yukleniyor: Boolean,
    val teklif: OrderEstimate?,
    val hata: String?,
    val hataKodu: Int?,
    val guncellendiBildirimi: Boolean,
    val yogunlukAciklamasiAcik: Boolean,
    val girdiEksik: Boolean
) {
    /** The fields under the names the price screen reads. */
    val tahmin: OrderEstimate? get() = teklif
    /**
     * Each alias only returns its constructor field and adds no state.
     */
    val eksikGiris: Boolean get() = girdiEksik
    val guncellendiMetni: Boolean get() = guncellendiBildirimi
    val yogunlukAcik: Boolean get() = yogunlukAciklamasiAcik
}
