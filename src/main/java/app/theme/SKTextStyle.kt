/*
 * Describes a text style by family kind, size, weight, letter spacing, upper-case and tabular
 * flags; asTabular and numeric turn tabular figures on.
 */
package app.theme

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em

data class SKTextStyle(
    val aile: FontFamilyKind,
    val boyut: TextUnit,
    val agirlik: FontWeight,
    val harfAraligi: TextUnit = 0.em,
    val buyukHarf: Boolean = false,
    val tabularMi: Boolean = false,
) {
    /**
     * Returns this same instance when already tabular, so no copy is made.
     */
    fun asTabular(): SKTextStyle = if (tabularMi) this else copy(tabularMi = true)

    fun numeric(): SKTextStyle = asTabular()
}
