/*
 * Draws one dashed stroke through the middle of a draw area, horizontal for Orientation.Yatay and
 * vertical for Orientation.Dikey. The class is itself a (DrawScope) -> Unit, so an instance can be
 * passed anywhere Compose accepts a drawing lambda.
 */
package app.ui.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/** Draws a dashed line through the middle of the canvas along the given orientation. */
internal class DashedLineDrawer(
    private val orientation: Orientation,
    private val color: Color,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // Dash length, gap and stroke width are SpacingTokens values taken as dp and converted to
        // pixels at the scope's current density.
        val dashLength = scope.run { SpacingTokens.largeSpacing.dp.toPx() }
        val spaceLength = scope.run { SpacingTokens.mediumSpacing.dp.toPx() }
        val strokeW = scope.run { SpacingTokens.smallSpacing.dp.toPx() }
        val pathEffect =
            PathEffect.dashPathEffect(floatArrayOf(dashLength, spaceLength), phase = 0f)

        val (start, end) =
            when (orientation) {
                // Both ends sit at half the height, so on a 200 by 10 px area the line runs from
                // (0, 5) to (200, 5).
                Orientation.Yatay ->
                    Offset(0f, scope.size.height / 2f) to
                        Offset(scope.size.width, scope.size.height / 2f)
                Orientation.Dikey ->
                    Offset(scope.size.width / 2f, 0f) to
                        Offset(scope.size.width / 2f, scope.size.height)
            }

        scope.drawLine(
            color = color,
            start = start,
            end = end,
            strokeWidth = strokeW,
            cap = StrokeCap.Butt,
            pathEffect = pathEffect,
        )
    }
}
