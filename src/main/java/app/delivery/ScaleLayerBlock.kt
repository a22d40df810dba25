/*
 * Sets a uniform scale on the graphics layer. Alpha is 0.3 when not selected; when selected it is
 * 1.4 minus scale, clamped to 0.15–0.5, so scale 1.0 gives 0.4.
 */
package app.delivery

import androidx.compose.ui.graphics.GraphicsLayerScope

/** Katmanı verilen ölçekle büyütür; seçiliyse saydamlık ölçekten türetilir. */
internal class ScaleLayerBlock(
    private val scale: Float,
    private val selected: Boolean,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(
        graphicsLayerScope: GraphicsLayerScope,
    ) {
        graphicsLayerScope.scaleX = scale
        graphicsLayerScope.scaleY = scale
        graphicsLayerScope.alpha = if (selected) (1.4f - scale).coerceIn(0.15f, 0.5f) else 0.3f
    }
}
