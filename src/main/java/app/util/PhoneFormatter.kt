package app.util

/**
 * Turkish mobile numbers: typed as digits, kept as the ten national digits (5XX XXX XX XX), sent
 * to the server as +905XXXXXXXXX.
 */
object PhoneFormatter {
    /**
     * The ten national digits of a mobile number, or null when the input is not one. A leading
     * 0 or 90 country code is dropped first: "0532 123 45 67" and "+90 532 123 45 67" give
     * "5321234567".
     */
    fun parse(input: String?): String? {
        var digits = input?.filter { it.isDigit() } ?: return null
        if (digits.length == 12 && digits.startsWith("90")) {
            digits = digits.substring(2)
        } else if (digits.length == 11 && digits.startsWith("0")) {
            digits = digits.substring(1)
        }
        return digits.takeIf { it.length == 10 && it.startsWith("5") }
    }

    /** The number as the server takes it (+905XXXXXXXXX), or null when it is not a mobile number. */
    fun normalize(input: String?): String? = parse(input)?.let { "+90$it" }

    /** Groups the typed digits as 5XX XXX XX XX (at most ten), also while they are incomplete. */
    fun format(input: String): String {
        val digits = (parse(input) ?: input.filter { it.isDigit() }).take(10)
        val groups = listOf(0..2, 3..5, 6..7, 8..9)
        return groups.mapNotNull { range ->
            if (range.first >= digits.length) null
            else digits.substring(range.first, minOf(range.last + 1, digits.length))
        }.joinToString(" ")
    }
}
