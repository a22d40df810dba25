package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Colours of one role theme. The constructor holds the palette; the read-only properties below
 * are the roles screens ask for (text, primary, error, ...), each taken from that palette.
 */
data class AppColors(
    val bg: Color,
    val surface: Color,
    val surface2: Color,
    val surface3: Color,
    val line: Color,
    val lineSoft: Color,
    val text: Color,
    val textMuted: Color,
    val textDim: Color,
    val textInverse: Color,
    val accent: Color,
    val accentInk: Color,
    val accentSoft: Color,
    val good: Color,
    val overlay: Color,
    /** Width of card borders; 0.dp draws none. */
    val borderWidth: Dp,
    /** True when the status bar wants light icons, that is on a dark background. */
    val lightStatusBar: Boolean,
    /** Cards lie flat unless a theme gives them a shadow. */
    val elevation: Dp = 0.dp,
) {
    val background: Color get() = bg
    val screen: Color get() = bg
    val card: Color get() = surface
    val surfaceAlt: Color get() = surface2

    /** Border colour of cards and fields; its width is [borderWidth]. */
    val border: Color get() = line
    val outline: Color get() = line
    val divider: Color get() = lineSoft
    val hasBorder: Boolean get() = borderWidth > 0.dp

    val textPrimary: Color get() = text
    val primaryText: Color get() = text
    val onSurface: Color get() = text
    val textSecondary: Color get() = textMuted
    val secondaryText: Color get() = textMuted
    val textTertiary: Color get() = textDim

    val primary: Color get() = accent
    val onPrimary: Color get() = accentInk
    val onAccent: Color get() = accentInk
    val primaryContainer: Color get() = accentSoft

    val success: Color get() = good
    val error: Color get() = ThemeValues.Danger
    val danger: Color get() = ThemeValues.Danger
    val warning: Color get() = ThemeValues.Warning

    /** Loading placeholders. */
    val skeleton: Color get() = lineSoft

    /** Dashes of the road-stripe decoration and outlines of category marks. */
    val stripe: Color get() = accent
    val categoryNav: Color get() = accent

    /** Names some screens use for the same palette entries. */
    val textColor: Color get() = text
    val muted: Color get() = textMuted
    val onSurface2: Color get() = textMuted
    val subtleText: Color get() = textMuted
    /** Disabled controls and their labels. */
    val secondary: Color get() = textMuted
    val textHint: Color get() = textDim
    val disabledText: Color get() = textDim
    val errorText: Color get() = ThemeValues.Danger
    val warningText: Color get() = ThemeValues.Warning
    val primaryAccent: Color get() = accent
    val accentPrimary: Color get() = accent
    val cursor: Color get() = accent
    /** Text links (the status page's "Müşteri olarak gönderi yap →"). */
    val link: Color get() = accent
    val info: Color get() = textMuted
    val iconTint: Color get() = textMuted
    val infoContainer: Color get() = accentSoft
    val fieldBackground: Color get() = surface2
    val mutedBackground: Color get() = surface2
    val sheetContainer: Color get() = surface
    val sheetHandle: Color get() = line

    /** Tabs: the selected one in the accent, the others on the raised surface. */
    val tabSelected: Color get() = accent
    val tabBackground: Color get() = surface2

    /** Illustrations: highlight strokes in the accent, the rest in the text colour. */
    val illustrationPrimary: Color get() = accent
    val illustrationSecondary: Color get() = text
}
