package app.theme

import java.math.BigDecimal

/** Amount in lira, "1.234,50 ₺"; [known] false drops the kuruş for a rough figure, "1.235 ₺". */
fun BigDecimal.formatCurrency(known: Boolean): String = TextFormats.formatCurrency(this, known)

fun formatCurrencyValue(amount: Double): String = TextFormats.formatCurrencyValue(amount)

@JvmName("formatCurrencyValueOf")
fun Double.formatCurrencyValue(): String = TextFormats.formatCurrencyValue(this)

/** Minutes as "45 dk" or "2 sa 15 dk". */
fun Int.formatMinutes(): String = TextFormats.formatMinutes(this)

/** Seconds as a clock, "01:05" or "1:02:05". */
fun formatDuration(totalSeconds: Int): String = TextFormats.formatDurationSeconds(totalSeconds)
