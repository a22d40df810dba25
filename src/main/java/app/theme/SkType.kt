/*
 * Renders styled text: SkText chooses the shown string and its color, then builds a TextStyle from
 * an SKTextStyle through textStyle, which reads its font families from LocalSkTypeFamilies, so one
 * provider higher up swaps every family at once.
 */
package app.theme

import android.content.Context
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import java.util.Locale

/**
 * Static local, so providing a new value recomposes all content under the provider; with no
 * provider, SKFontAileleri.Default is used.
 */
val LocalSkTypeFamilies = staticCompositionLocalOf {
    SKFontAileleri.Default
}
/**
 * Uppercasing with this locale turns i into İ rather than I.
 */
val turkishLocale = Locale.forLanguageTag("tr-TR")
@Composable
fun SkText(
    text: String,
    style: SKTextStyle,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    val displayed = if (style.buyukHarf) text.uppercase(turkishLocale) else text
    // Unspecified falls back to the surrounding content color; textStyle gets no color here, so
    // this argument alone sets it.
    val textColor = if (color == Color.Unspecified) LocalContentColor.current else color
    Text(
        text = displayed,
        modifier = modifier,
        color = textColor,
        style = style.textStyle(),
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
    )
}
@Composable
fun SKTextStyle.textStyle(color: Color = Color.Unspecified): TextStyle {
    val families = LocalSkTypeFamilies.current
    val family = when (this.aile) {
        FontFamilyKind.Display -> families.display
        FontFamilyKind.Body -> families.govde
        FontFamilyKind.Data -> families.veri
    }
    // Line height is always 1.25 times the size, e.g. 16.sp gives 20.sp; tnum requests equal-width
    // digits so numbers line up in columns.
    return TextStyle(
        color = color,
        fontSize = boyut,
        fontWeight = agirlik,
        fontFamily = family,
        fontFeatureSettings = if (tabularMi) "tnum" else null,
        letterSpacing = harfAraligi,
        lineHeight = boyut * 1.25f,
    )
}
// Resolves a font resource by name; 0 when it is missing or the lookup fails.
internal fun fontResourceId(context: Context, name: String): Int =
    runCatching {
        context.resources.getIdentifier(name, "font", context.packageName)
    }.getOrDefault(0)
