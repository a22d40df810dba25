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
)
