/*
 * Drives a graphics-layer entrance or strokes a hexagon outline, chosen by variant, and size and
 * source change meaning with it. In variant 0, source must be a State<Float> progress, size is the
 * slide distance in pixels, and the argument must be a GraphicsLayerScope; otherwise source must
 * be a Theme, size is the stroke width in dp, and the argument must be a DrawScope. A mismatched
 * cast throws.
 */
package app.ui.motion

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.theme.Theme
import kotlin.math.cos
import kotlin.math.sin

/**
 * Variant 0 fades and slides a graphics layer by a [State] progress;
 * any other variant strokes a hexagon outline on a canvas.
 */
class AnimatedVisualBlock(
    val size: Float,
    val source: Any?,
    val variant: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                val anim = source as State<Float>
                (p1 as GraphicsLayerScope).apply {
                    alpha = anim.value
                    // Progress 0 leaves the layer transparent and shifted down by size; with size
                    // 40, progress 0.25 gives a 30 pixel offset.
                    translationY = (1f - anim.value) * this@AnimatedVisualBlock.size
                }
            }
            else -> {
                val colors = (source as Theme).colors
                with(p1 as DrawScope) {
                    // Inside DrawScope, size means the canvas size, so the field is reached
                    // through the qualified this.
                    val r = size.minDimension / 2f
                    val cx = size.width / 2f
                    val cy = size.height / 2f

                    val strokeWidth = this@AnimatedVisualBlock.size.dp.toPx()
                    val stroke = Stroke(
                        width = strokeWidth,
                        cap = StrokeCap.Round,
                        join = StrokeJoin.Round,
                    )

                    val path = Path()
                    // Vertices sit every 60 degrees starting at minus 90, so the first one is
                    // straight above the centre.
                    repeat(6) { i ->
                        val angleRad = Math.toRadians(60.0 * i - 90.0)
                        // The radius is inset by half the stroke so the outer edge stays within
                        // the canvas.
                        val x = cx + (r - stroke.width / 2f) * cos(angleRad).toFloat()
                        val y = cy + (r - stroke.width / 2f) * sin(angleRad).toFloat()
                        if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
                    }
                    path.close()

                    drawPath(path = path, color = colors.categoryNav, style = stroke)
                }
            }
        }
    }
}
