/*
 * Builds a DrawScope lambda that draws a circle centred in the area, with its radius set by the
 * shorter side, either filled or as a 2 dp outline.
 */
package app.delivery

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * The outline radius is reduced by 1 dp because the 2 dp stroke is centred on the path, which
 * keeps it inside the bounds.
 */
private fun CircleDrawer(color: Color, filled: Boolean): androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit =
    {
        val r = minOf(size.width, size.height) / 2f
        val c = Offset(size.width / 2f, size.height / 2f)
        if (filled) drawCircle(color, radius = r, center = c)
        else drawCircle(color, radius = r - 1.dp.toPx(), center = c, style = Stroke(width = 2.dp.toPx()))
    }
