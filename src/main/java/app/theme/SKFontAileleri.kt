/*
 * Groups the display, govde and veri font families with the gomuluMu flag; Default uses platform
 * fonts, monospace for veri, with the flag false.
 */
package app.theme

import androidx.compose.ui.text.font.FontFamily

data class SKFontAileleri(
    val display: FontFamily,
    val govde: FontFamily,
    val veri: FontFamily,
    val gomuluMu: Boolean,
) {
    companion object {
        val Default = SKFontAileleri(
            display = FontFamily.Default,
            govde = FontFamily.Default,
            veri = FontFamily.Monospace,
            gomuluMu = false,
        )
        /**
         * Returns the same instance as Default.
         */
        val DEFAULT: SKFontAileleri get() = Default
    }
}
