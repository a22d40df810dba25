/*
 * Draws a short accent-coloured bracket at each of the four corners, behind the content it frames.
 */
package app.ui.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import app.theme.LocalSkTheme

/** Short accent strokes on the four corners of the content, marking the figure they frame. */
fun Modifier.cornerMark(): Modifier = composed {
    // Read inside composed, so each use site takes the accent of the theme it sits in.
    val color = LocalSkTheme.current.colors.accent
    drawBehind {
        val arm = 12.dp.toPx()
        val stroke = 2.dp.toPx()
        val w = size.width
        val h = size.height
        // Each corner is paired with an inward unit direction; top-right (w,0) with (-1,1) draws
        // one 12dp arm leftward and one downward.
        listOf(Offset(0f, 0f) to Offset(1f, 1f), Offset(w, 0f) to Offset(-1f, 1f), Offset(0f, h) to Offset(1f, -1f), Offset(w, h) to Offset(-1f, -1f))
            .forEach { (corner, dir) ->
                drawLine(color, corner, Offset(corner.x + dir.x * arm, corner.y), stroke)
                drawLine(color, corner, Offset(corner.x, corner.y + dir.y * arm), stroke)
            }
    }
}
