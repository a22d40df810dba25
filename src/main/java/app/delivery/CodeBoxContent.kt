/*
 * Draws a six-cell code entry row from a string, one character per equal-width cell. The cell just
 * after the last character is marked as the cursor, and every cell is highlighted when the row is
 * selected.
 */
package app.delivery

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.Dimens2
import app.theme.SkText
import app.theme.TextStyles
import app.theme.Theme

class CodeBoxContent(private val text: String, private val selected: Boolean, private val colors: Theme) {


    @Composable operator fun invoke(it: ComposableFunction2) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(Dimens2.spacing), verticalAlignment = Alignment.Top) {
            for (index in 0 until 6) {
                // Characters after the sixth are never shown, and cells beyond the text stay
                // empty.
                val char = text.getOrNull(index)
                // With text "123" only cell 3 is the cursor; with six or more characters no cell
                // matches, so no cursor appears.
                val isCursor = index == text.length
                // Selection takes precedence over the cursor colour, so a selected row shows no
                // separate cursor colour.
                val color = if (selected) colors.colors.accent else if (isCursor) colors.colors.cursor else colors.colors.outline
                // The border is 2dp for the cursor cell or a selected row, and 1dp otherwise.
                Box(Modifier.weight(1f).heightIn(min = colors.sizes.minHeight).background(colors.colors.surface, RoundedCornerShape(colors.sizes.cornerRadius)).border(if (isCursor || selected) 2.dp else 1.dp, color, RoundedCornerShape(colors.sizes.cornerRadius)), contentAlignment = Alignment.Center) {
                    SkText(char?.toString() ?: "", TextStyles.c.resolve(), color = colors.colors.onSurface)
                }
            }
        }
    }
}
