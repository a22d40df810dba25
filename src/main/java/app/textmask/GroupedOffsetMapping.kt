package app.textmask

import androidx.compose.ui.text.input.OffsetMapping

/**
 * Cursor positions between [raw] (what was typed) and [formatted] (its digits with group spaces):
 * a position counts the digits before it on either side.
 */
class GroupedOffsetMapping(private val formatted: String, private val raw: String) : OffsetMapping {
    override fun originalToTransformed(offset: Int): Int {
        val digits = raw.take(offset.coerceIn(0, raw.length)).count { it.isDigit() }
        if (digits == 0) return 0
        var seen = 0
        formatted.forEachIndexed { index, c ->
            if (c != ' ') seen++
            if (seen == digits) return index + 1
        }
        return formatted.length
    }

    override fun transformedToOriginal(offset: Int): Int {
        val digits = formatted.take(offset.coerceIn(0, formatted.length)).count { it != ' ' }
        if (digits == 0) return 0
        var seen = 0
        raw.forEachIndexed { index, c ->
            if (c.isDigit()) seen++
            if (seen == digits) return index + 1
        }
        return raw.length
    }
}
