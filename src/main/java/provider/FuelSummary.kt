package provider

import java.math.BigDecimal

/**
 * The day's summary on the courier's day screen: whether a delivery is under way, the day's
 * earnings (TL) the estimate is taken from, the distance driven (km), the fuel settings the
 * estimate uses and whether the courier is online.
 */
data class FuelSummary(
    val active: Boolean = false,
    val earnings: BigDecimal? = null,
    val dayConsumption: Double? = null,
    val fuel: FuelSettings = FuelSettings(),
    val online: Boolean = false,
)

/** Fuel price (TL per litre, null when unknown) and consumption (L/100 km, 0 when not set). */
data class FuelSettings(
    val pricePerLiterTl: BigDecimal? = null,
    val consumption: Double = 0.0,
)
