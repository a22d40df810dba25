package app.bugun.screen

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import provider.FuelSettings
import provider.FuelSummary

/** The day's fuel estimate the fuel sheet explains. */
class BugunDurumuTest {
    private fun day(km: Double?, price: String?, consumption: Double) = BugunDurumu(
        false, true, false,
        FuelSummary(earnings = BigDecimal("10.00"), dayConsumption = km, fuel = FuelSettings(price?.let(::BigDecimal), consumption)),
        null, null, false, false, null, null, null, null, null, null, false,
    )

    @Test
    fun litresFollowTheDistanceAndTheAmountRoundsHalfUpToKurus() {
        // No consumption set: 2.8 L/100 km; 150 km -> 4.2 L; × 39.995 = 167.979 -> 167.98.
        val estimate = day(150.0, "39.995", 0.0).estimateCost!!
        assertEquals(4.2, estimate.litres, 1e-9)
        assertEquals(BigDecimal("167.98"), estimate.fuelCost)
        assertEquals(estimate.fuelCost, estimate.total)
    }

    @Test
    fun noDistanceOrNoPriceGivesNoEstimate() {
        assertNull(day(0.0, "40", 3.0).estimateCost)
        assertNull(day(null, "40", 3.0).estimateCost)
        assertNull(day(120.0, null, 3.0).estimateCost)
        // Without an estimate the net earnings stay as the summary has them.
        assertEquals(BigDecimal("10.00"), day(120.0, null, 3.0).netEarnings)
    }
}
