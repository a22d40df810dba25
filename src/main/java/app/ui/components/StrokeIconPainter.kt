/*
 * Draws one icon into a DrawScope. It hands the drawIcon lambda a per-unit scale, the colour
 * paired with a rounded stroke, and the tint.
 */
package app.ui.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class StrokeIconPainter(
    private val color: Color,
    private val strokeWidth: Float,
    private val drawIcon: DrawScope.(Float, Pair<Color, Stroke>, Color) -> Unit,
    private val tint: Color,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // Simgeler 24 birimlik bir ızgaraya göre ölçeklenir.
        val unit = scope.size.minDimension / 24f
        // strokeWidth is read as dp and converted with the scope's density, so the stroke does not
        // grow with unit.
        val stroke = Stroke(with(scope) { strokeWidth.dp.toPx() }, cap = StrokeCap.Round, join = StrokeJoin.Round)
        scope.drawIcon(unit, color to stroke, tint)
    }
}
