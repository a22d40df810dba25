/*
 * Holds one immutable snapshot of the today screen's state and derives fuel figures from it.
 * estimateCost turns the summary's dayConsumption, liter price and consumption into a cost
 * estimate, which netEarnings subtracts from the earnings. Both getters recompute on every read.
 */
package app.bugun.screen

import java.math.BigDecimal
import java.math.RoundingMode
import provider.DocumentStatus
import provider.FuelCostEstimate
import provider.FuelSummary
import provider.UserProfileSummary

internal data class BugunDurumu(
    val yukleniyor: Boolean,
    val ilkYuklemeBitti: Boolean,
    val yenileniyor: Boolean,
    val ozet: FuelSummary?,
    val profil: UserProfileSummary?,
    val belgeUyarisi: DocumentStatus?,
    val cevrimici: Boolean,
    val cevrimiciDegisiyor: Boolean,
    val hata: String?,
    val hataKodu: Int?,
    val uyari: String?,
    val izinUyarisi: String?,
    val islemHatasi: String?,
    val islemHataKodu: Int?,
    val yakitSayfasiAcik: Boolean
) {
    /** Ozetteki degerden tahmini yakit tutari dusulur; tahmin yoksa deger aynen doner. */
    val netEarnings: BigDecimal?
        get() {
            // Null when there is no summary or the summary has no earnings.
            val earnings = ozet?.earnings ?: return null
            val cost = estimateCost?.amountTl ?: BigDecimal.ZERO
            return earnings.subtract(cost)
        }

    val estimateCost: FuelCostEstimate?
        get() {
            val s = ozet ?: return null
            val day = s.dayConsumption ?: return null
            // Zero or negative day values give no estimate rather than a zero or negative cost.
            if (day <= 0.0) return null
            val price = s.fuel.pricePerLiterTl ?: return null
            // Gecerli bir tuketim degeri yoksa 2.8 L/100 km kullanilir.
            val consumption = if (s.fuel.consumption > 0.0) s.fuel.consumption else 2.8
            val liters = consumption * day / 100
            // Example: consumption 4.0 and day 50 give 2.0 liters, and at 40.25 per liter that is
            // 80.50 after rounding to two places.
            val amount = BigDecimal.valueOf(liters)
                .multiply(price)
                .setScale(2, RoundingMode.HALF_UP)
            return FuelCostEstimate(
                dayConsumption = day,
                consumption = consumption,
                liters = liters,
                pricePerLiterTl = price,
                amountTl = amount,
                consumptionSource = null
            )
        }
}
