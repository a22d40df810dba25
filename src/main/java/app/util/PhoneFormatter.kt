package app.util

/** Turkish mobile numbers: as the user types them, and as the back end takes them. */
object PhoneFormatter {

    /** The national part (10 digits, starting with 5) of [input], or null when it is not one. */
    private fun nationalDigits(input: String): String? {
        var digits = input.filter { it.isDigit() }
        // +90 / 90 and a leading 0 are the country and trunk prefixes, e.g. "0532 123 45 67".
        if (digits.length == 12 && digits.startsWith("90")) digits = digits.substring(2)
        else if (digits.length == 11 && digits.startsWith("0")) digits = digits.substring(1)
        return digits.takeIf { it.length == 10 && it.startsWith("5") }
    }

    /** The 10 national digits ("5321234567") for any way of writing a Turkish mobile number; null for anything else. */
    fun nationalNumber(input: String): String? = nationalDigits(input)

    /** "+905321234567" for any way of writing a Turkish mobile number; null for anything else. */
    fun normalize(input: String): String? = nationalDigits(input)?.let { "+90$it" }

    /**
     * The digits typed so far, grouped as "532 123 45 67" (at most ten national digits; a
     * leading 0 or 90 is dropped).
     */
    fun format(input: String): String {
        var digits = input.filter { it.isDigit() }
        if (digits.startsWith("90") && digits.length > 10) digits = digits.substring(2)
        if (digits.startsWith("0")) digits = digits.substring(1)
        digits = digits.take(10)
        val groups = listOf(0..2, 3..5, 6..7, 8..9)
        return groups.mapNotNull { r ->
            if (digits.length > r.first) digits.substring(r.first, minOf(r.last + 1, digits.length)) else null
        }.joinToString(" ")
    }
}
