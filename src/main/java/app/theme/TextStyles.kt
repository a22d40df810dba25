package app.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * The app's type scale; set with [SkText] or turned into a TextStyle with `textStyle()`. Screens
 * that import it as `SkType`, `SkTypography` or `SkyTypography` read the same styles.
 */
object TextStyles {
    @JvmField val display = SKTextStyle(FontFamilyKind.Display, 32.sp, FontWeight.Bold, harfAraligi = 0.01.em, buyukHarf = true)
    @JvmField val heading = SKTextStyle(FontFamilyKind.Display, 26.sp, FontWeight.Bold, harfAraligi = 0.01.em)
    @JvmField val title = SKTextStyle(FontFamilyKind.Display, 20.sp, FontWeight.SemiBold)
    @JvmField val subtitle = SKTextStyle(FontFamilyKind.Body, 16.sp, FontWeight.SemiBold)
    @JvmField val body = SKTextStyle(FontFamilyKind.Body, 15.sp, FontWeight.Normal)
    @JvmField val input = SKTextStyle(FontFamilyKind.Body, 16.sp, FontWeight.Normal)
    @JvmField val label = SKTextStyle(FontFamilyKind.Body, 13.sp, FontWeight.Medium, harfAraligi = 0.02.em)
    @JvmField val caption = SKTextStyle(FontFamilyKind.Body, 12.sp, FontWeight.Normal)
    /** Section headers, in capitals with wide spacing. */
    @JvmField val section = SKTextStyle(FontFamilyKind.Body, 12.sp, FontWeight.SemiBold, harfAraligi = 0.08.em, buyukHarf = true)
    @JvmField val button = SKTextStyle(FontFamilyKind.Body, 16.sp, FontWeight.SemiBold)
    /** Amounts and counters, with equal-width digits. */
    @JvmField val figure = SKTextStyle(FontFamilyKind.Data, 22.sp, FontWeight.Medium, tabularMi = true)

    @JvmField val bodyStrong = SKTextStyle(FontFamilyKind.Body, 15.sp, FontWeight.SemiBold)
    @JvmField val bodySmall = SKTextStyle(FontFamilyKind.Body, 13.sp, FontWeight.Normal)
    /** Body-size figures (order numbers, times), with equal-width digits. */
    @JvmField val numeric = SKTextStyle(FontFamilyKind.Data, 15.sp, FontWeight.Normal, tabularMi = true)

    /** The same styles under the names some screens use. */
    val overline get() = section
    val sectionTitle get() = section
    val bodyStyle get() = body
    val bodyMedium get() = body
    val titleSmall get() = subtitle
    val labelMedium get() = label
    val labelSmall get() = caption
    val header get() = heading
    val titleText get() = title
    val titleStyle get() = title
    val bodyText get() = body
    val detail get() = bodySmall
    val fieldLabel get() = label
    val captionStyle get() = caption
    val footnote get() = caption
    val buttonLabel get() = button
    val buttonText get() = button
    val buttonStyle get() = button

    /** [SkText] for callers that reach it through this object. */
    @JvmStatic
    @JvmName("SkText")
    @Composable
    fun SkText(
        text: String,
        style: SKTextStyle,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE,
        overflow: TextOverflow = TextOverflow.Clip,
    ) = app.theme.SkText(text, style, modifier, color, textAlign, maxLines, overflow)

    /** [SkText] for callers that call the scale itself (`SkType(text = ..., style = ...)`). */
    @Composable
    operator fun invoke(
        text: String,
        style: SKTextStyle,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE,
        overflow: TextOverflow = TextOverflow.Clip,
    ) = app.theme.SkText(text, style, modifier, color, textAlign, maxLines, overflow)

    @Composable
    fun Text(
        text: String,
        style: SKTextStyle,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        textAlign: TextAlign? = null,
        maxLines: Int = Int.MAX_VALUE,
        overflow: TextOverflow = TextOverflow.Clip,
    ) = app.theme.SkText(text, style, modifier, color, textAlign, maxLines, overflow)

    /** The scale as Material 3 typography, for a MaterialTheme set inside the app theme. */
    val typography: Typography
        @Composable get() = Typography(
            displayLarge = display.textStyle(),
            displayMedium = display.textStyle(),
            displaySmall = heading.textStyle(),
            headlineLarge = heading.textStyle(),
            headlineMedium = heading.textStyle(),
            headlineSmall = title.textStyle(),
            titleLarge = title.textStyle(),
            titleMedium = subtitle.textStyle(),
            titleSmall = subtitle.textStyle(),
            bodyLarge = input.textStyle(),
            bodyMedium = body.textStyle(),
            bodySmall = bodySmall.textStyle(),
            labelLarge = button.textStyle(),
            labelMedium = label.textStyle(),
            labelSmall = caption.textStyle(),
        )

    /** [style] as a Compose TextStyle in [color]. */
    @Composable
    fun textStyle(style: SKTextStyle, color: Color = Color.Unspecified): TextStyle = style.textStyle(color)
}

/** The type scale under the names screens import. */
typealias SkType = TextStyles
typealias SkyTypography = TextStyles
typealias SkTypography = TextStyles
