package app.theme

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.max

/**
 * Formats money, numbers, durations and dates in Turkish form, whatever the device language.
 * DecimalFormat is not thread-safe, so each number format lives in a ThreadLocal and every thread
 * gets its own copy. The DateTimeFormatter fields are immutable and shared.
 */
internal object TextFormats {
    private val TURKISH_LOCALE: Locale = Locale.forLanguageTag("tr-TR")

    /** Turkish, for case mapping and numbers that must not follow the device language. */
    val locale: Locale get() = TURKISH_LOCALE

    /**
     * decimalFormat and currencyFormat share the pattern: 1234.5 becomes "1.234,50".
     */
    private val decimalFormat = ThreadLocal.withInitial {
        DecimalFormat("#,##0.00", createDecimalSymbols())
    }
    private val integerFormat = ThreadLocal.withInitial {
        DecimalFormat("#,##0", createDecimalSymbols())
    }
    private val currencyFormat = ThreadLocal.withInitial {
        DecimalFormat("#,##0.00", createDecimalSymbols())
    }
    private val plainCurrencyFormat = ThreadLocal.withInitial {
        DecimalFormat("#,##0", createDecimalSymbols())
    }

    val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter
        .ofPattern("d MMMM yyyy HH:mm", TURKISH_LOCALE)
    val dateFormatter: DateTimeFormatter = DateTimeFormatter
        .ofPattern("d MMMM yyyy", TURKISH_LOCALE)
    val dayMonthFormatter: DateTimeFormatter = DateTimeFormatter
        .ofPattern("d MMMM", TURKISH_LOCALE)
    val timeFormatter: DateTimeFormatter = DateTimeFormatter
        .ofPattern("HH:mm", TURKISH_LOCALE)

    private fun createDecimalSymbols(): DecimalFormatSymbols {
        return DecimalFormatSymbols(TURKISH_LOCALE).apply {
            // The separators are set explicitly, so the output is fixed: dot for grouping, comma
            // for decimals.
            groupingSeparator = '.'
            decimalSeparator = ','
        }
    }

    /**
     * DecimalFormat rounds half-even by default: 1234.56 gives "1.234,56 ₺" with decimals and
     * "1.235 ₺" without.
     */
    fun formatCurrency(
        deger: BigDecimal,
        withDecimals: Boolean,
    ): String {
        val formatter =
            if (withDecimals) currencyFormat.get() else plainCurrencyFormat.get()
        return formatter.format(deger) + " ₺"
    }

    /**
     * Double.toBigDecimal goes through the double's decimal string, so 0.1 formats as "0,10".
     */
    fun formatCurrencyValue(amount: Double): String = formatCurrency(amount.toBigDecimal(), true)

    /**
     * 0 or negative gives "0 dk", 45 gives "45 dk", 120 gives "2 sa", and 135 gives "2 sa 15 dk".
     */
    fun formatMinutes(minutes: Int): String {
        if (minutes <= 0) return "0 dk"
        if (minutes < 60) return "$minutes dk"
        val hours = minutes / 60
        val remainingMinutes = minutes % 60
        return if (remainingMinutes == 0) {
            "$hours sa"
        } else {
            "$hours sa $remainingMinutes dk"
        }
    }

    fun formatDecimal(value: Double): String = decimalFormat.get().format(value)

    /** Litres as a decimal figure, e.g. 4.2 -> "4,20" (the unit is the caller's). */
    fun formatLitres(value: Double): String = formatDecimal(value)

    /**
     * 1234567 becomes "1.234.567".
     */
    fun formatInteger(value: Long): String = integerFormat.get().format(value)

    /**
     * Negative input counts as zero. 3725 seconds gives "1:02:05", with unpadded hours; 125 gives
     * "02:05".
     */
    fun formatDurationSeconds(totalSeconds: Int): String {
        val normalized = max(0, totalSeconds)
        val hours = normalized / 3600
        val minutes = (normalized % 3600) / 60
        val seconds = normalized % 60
        return if (hours > 0) {
            String.format(TURKISH_LOCALE, "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(TURKISH_LOCALE, "%02d:%02d", minutes, seconds)
        }
    }
}
