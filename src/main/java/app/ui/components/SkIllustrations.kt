@file:JvmName("SkIllustrations")

package app.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.Dp
import app.theme.LocalSkTheme

/**
 * The stroked illustrations (package, route, earnings) of empty states and role cards. Each
 * variant picks a fixed icon and hands the drawing to [illustration].
 */

/**
 * Draws [content] on a square canvas of [size], left out of the accessibility tree. Unspecified
 * colours come from the theme: [primaryColor] is the highlight, [secondaryColor] the lines.
 */
@Composable
fun illustration(
    modifier: Modifier,
    size: Dp,
    primaryColor: Color,
    secondaryColor: Color,
    content: DrawScope.(Float, Pair<Color, Stroke>, Color) -> Unit,
) {
    val theme = LocalSkTheme.current
    val primary = if (primaryColor == Color.Unspecified) theme.colors.illustrationPrimary else primaryColor
    val secondary = if (secondaryColor == Color.Unspecified) theme.colors.illustrationSecondary else secondaryColor
    // Stroke width scales with the illustration: size 48 gives 3.5 dp and size 96 gives 7 dp.
    val strokeWidth = size.value * 0.072916664f
    val onDraw = remember(secondary, strokeWidth, content, primary) {
        StrokeIconPainter(secondary, strokeWidth, content, primary)
    }
    Canvas(modifier.clearAndSetSemantics {}.size(size), onDraw)
}

/** Illustration with the pen icon, always in the theme colours. */
@Composable
fun earningsIllustration(size: Dp, modifier: Modifier = Modifier) {
    illustration(modifier, size, Color.Unspecified, Color.Unspecified, PenIcon)
}

/** Same as [earningsIllustration], but with the list icon. */
@Composable
fun packageIllustration(size: Dp, modifier: Modifier = Modifier) {
    illustration(modifier, size, Color.Unspecified, Color.Unspecified, ListIcon)
}

/**
 * Route variant with the dots icon. Unlike the other two variants, the highlight colour may be
 * supplied; the lines always take the theme colour.
 */
@Composable
fun routeIllustration(size: Dp, modifier: Modifier = Modifier, primaryColor: Color = Color.Unspecified) {
    illustration(modifier, size, primaryColor, Color.Unspecified, DotsIcon)
}

/** Open path: up from y = 20 to [endY], across to [endX], then back down to y = 20, all scaled by [size]. */
fun createArrowPath(size: Float, startX: Float, endY: Float, endX: Float): Path {
    // Example: size 2, startX 4, endY 6 and endX 10 give (8,40), then (8,12), then (20,12),
    // then (20,40).
    val path = Path()
    val startXValue = startX * size
    val startYValue = size * 20.0f
    path.moveTo(startXValue, startYValue)
    val endYValue = endY * size
    path.lineTo(startXValue, endYValue)
    val endXValue = endX * size
    path.lineTo(endXValue, endYValue)
    path.lineTo(endXValue, startYValue)
    return path
}
