package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes of one role theme ([Theme.sizes]). The companion holds the spacing scale shared by both
 * roles, read as `Dimens.mediumSpacing`.
 */
data class Dimens(
    val screenPadding: Dp,
    val cardPadding: Dp,
    val tileRadius: Dp,
    val controlRadius: Dp,
    val bottomNavHeight: Dp,
    val headerHeight: Dp,
    val topChromeHeight: Dp,
    val minTouchTarget: Dp,
) {
    /** Radius of cards and tiles. */
    val corner: Dp get() = tileRadius
    val cornerRadius: Dp get() = tileRadius
    val cardRadius: Dp get() = tileRadius
    val radius: Dp get() = tileRadius

    /** Radius of buttons, chips and fields. */
    val buttonRadius: Dp get() = controlRadius
    val chipRadius: Dp get() = controlRadius

    /** Buttons and fields are never lower than a touch target. */
    val buttonHeight: Dp get() = minTouchTarget
    val buttonMinHeight: Dp get() = minTouchTarget
    val fieldMinHeight: Dp get() = minTouchTarget

    val horizontalPadding: Dp get() = screenPadding
    val topPadding: Dp get() = screenPadding
    val minHeight: Dp get() = minTouchTarget
    val touchTarget: Dp get() = minTouchTarget
    val rowMinHeight: Dp get() = minTouchTarget

    /** Corner radii of chips, buttons and fields: the control radius. */
    val chipShape: Dp get() = controlRadius
    val buttonShape: Dp get() = controlRadius
    val fieldShape: Dp get() = controlRadius
    /** Secondary buttons are as tall as primary ones: at least a touch target. */
    val secondaryButtonHeight: Dp get() = minTouchTarget

    /** Corner sizes as [Theme.shapes]: controls, then tiles. */
    val small: Dp get() = controlRadius
    val medium: Dp get() = tileRadius
    val large: Dp get() = tileRadius

    companion object {
        val tinySpacing: Dp = 4.dp
        val smallSpacing: Dp = 8.dp
        val s: Dp = smallSpacing
        val mediumSpacing: Dp = 12.dp
        val m: Dp = mediumSpacing
        val xlSpacing: Dp = 16.dp

        val spacingXs: Dp = tinySpacing
        val spacingSmall: Dp = smallSpacing
        val spacingMedium: Dp = mediumSpacing
        val spacingLarge: Dp = xlSpacing
        val spaceXs: Dp = tinySpacing
        val spaceS: Dp = smallSpacing
        val spaceM: Dp = mediumSpacing
        val spaceL: Dp = xlSpacing
        val spaceXl: Dp = 24.dp
        val gapS: Dp = smallSpacing

        val screenPadding: Dp = 16.dp
        val pagePadding: Dp = screenPadding
        val cardPadding: Dp = 12.dp
        val contentSpacing: Dp = mediumSpacing
        val rowGap: Dp = smallSpacing

        /** Space above and below a section divider. */
        val Bolum: Dp = 24.dp
        val sectionGap: Dp = Bolum

        val iconSize: Dp = 24.dp

        /** The same steps under the names other screens use. */
        val xs: Dp = tinySpacing
        val itemSpacing: Dp = smallSpacing
        val minSpacing: Dp = mediumSpacing
        val cardGap: Dp = mediumSpacing
        val chipPadding: Dp = mediumSpacing
        val inset: Dp = screenPadding
        val startInset: Dp = screenPadding
        val bottomPadding: Dp = xlSpacing
        val buttonHorizontalPadding: Dp = xlSpacing
        val spacingXl: Dp = spaceXl
        val bottomSpacing: Dp = spaceXl
        val spacingContent: Dp = contentSpacing
        val sectionSpacing: Dp = sectionGap
        val dividerSpacing: Dp = Bolum
    }
}
