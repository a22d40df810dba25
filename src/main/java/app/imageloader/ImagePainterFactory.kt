/*
 * Picks a Compose Painter for a Painter2 source by its concrete type. Bitmaps are wrapped
 * directly, resources are resolved to drawables through the context, and any other source goes to
 * ImagePainter. filterQuality is used only by the bitmap branch.
 */
package app.imageloader

import android.content.Context
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import app.core.BitmapSource
import app.core.Painter2
import app.core.ResourceSource
import app.drawable.DrawablePainter

internal object ImagePainterFactory {
    fun create(
        source: Painter2,
        context: Context,
        filterQuality: FilterQuality
    ): Painter {
        return when (source) {
            is BitmapSource -> BitmapPainter(source.bitmap.asImageBitmap(), filterQuality = filterQuality)
            is ResourceSource -> DrawablePainter(source.resolveDrawable(context.resources).mutate())
            else -> ImagePainter(source)
        }
    }
}
