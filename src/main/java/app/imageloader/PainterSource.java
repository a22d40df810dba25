/*
 * Lets a type expose the Compose Painter it draws with through a single getter.
 */
package app.imageloader;

import androidx.compose.ui.graphics.painter.Painter;

public interface PainterSource {
    Painter getPainter();
}
