/*
 * Checks the Turkish currency, minute and duration formatters against fixed inputs, including
 * negative values.
 */
package app.theme

import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class TextFormatsTest {

    @Test
    fun currencyUsesTurkishSeparatorsAndDropsKurusWhenNotKnown() {
        // With known = true two decimals are kept: 1234.5 prints with a dot for thousands and a
        // comma before 50.
        assertEquals("1.234,50 ₺", BigDecimal("1234.5").formatCurrency(known = true))
        assertEquals("0,10 ₺", formatCurrencyValue(0.1))
        // With known = false the kuruş are dropped and 1234.56 rounds up to 1.235.
        assertEquals("1.235 ₺", BigDecimal("1234.56").formatCurrency(known = false))
    }

    @Test
    fun minutesAndSecondsRead() {
        // Negative minutes print as "0 dk".
        assertEquals("0 dk", (-5).formatMinutes())
        assertEquals("45 dk", 45.formatMinutes())
        assertEquals("2 sa", 120.formatMinutes())
        assertEquals("2 sa 15 dk", 135.formatMinutes())
        assertEquals("01:05", formatDuration(65))
        // 3725 s is 1 h 2 min 5 s; once there are hours the minutes are zero-padded.
        assertEquals("1:02:05", formatDuration(3725))
        assertEquals("00:00", formatDuration(-3))
    }
}
