package app.textformat

/** Only the digits of [text]. */
fun sanitize(text: String): String = text.filter { it.isDigit() }

/**
 * [digits] split into groups of the given sizes, joined by spaces ("5321234567" with 3-3-2-2 gives
 * "532 123 45 67"); digits past the last group are dropped, empty groups are left out.
 */
fun applyGroups(digits: String, groups: IntArray): String {
    val parts = mutableListOf<String>()
    var start = 0
    for (size in groups) {
        if (start >= digits.length) break
        val end = minOf(start + size, digits.length)
        parts += digits.substring(start, end)
        start = end
    }
    return parts.joinToString(" ")
}
