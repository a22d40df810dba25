package provider

import java.math.BigDecimal

/** The fuel the day's distance took: km, L/100 km, litres, TL per litre, the TL amount and where the consumption came from. */
data class FuelCostEstimate(
    val dayConsumption: Double,
    val consumption: Double,
    val liters: Double,
    val pricePerLiterTl: BigDecimal,
    val amountTl: BigDecimal,
    val consumptionSource: String?,
    /** Maintenance and tyre share in TL; null while there is no data for it. */
    val maintenanceShare: BigDecimal? = null,
) {
    /** The same figures under the names the fuel sheet (YakitAciklamaSheet) reads. */
    val distanceKm: Double get() = dayConsumption
    val litresPer100Km: Double get() = consumption
    val litres: Double get() = liters
    val pricePerLitre: BigDecimal get() = pricePerLiterTl
    val fuelCost: BigDecimal get() = amountTl

    /** Fuel plus the maintenance share when known. */
    val total: BigDecimal get() = amountTl + (maintenanceShare ?: BigDecimal.ZERO)
}
