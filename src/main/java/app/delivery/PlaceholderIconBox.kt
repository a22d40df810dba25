/*
 * Shows a start-aligned hint while the text is empty, and always draws the supplied icon content
 * in the same box.
 */
package app.delivery

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import app.theme.SkText
import app.theme.TextStyles
import app.theme.Theme

// Basit placeholder sarıcı: metin boşken ipucu metnini gösterir
@Composable
private fun PlaceholderIconBox(T: Theme, text: String, hint: String, ic: @Composable () -> Unit) {
    Box(contentAlignment = Alignment.CenterStart) {
        if (text.isEmpty()) SkText(hint, TextStyles.input, color = T.colors.textHint)
        // The icon is drawn after the hint, so it is layered above it.
        ic()
    }
}
