package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing scale of the newer screens, in steps of 4dp. Screens that import it as `Spacing`,
 * `SkSpacing` or `StitchSpacing` read the same steps.
 */
object Dimens2 {
    val spacing: Dp = 4.dp
    val xs: Dp = 4.dp
    val sm: Dp = 8.dp
    val md: Dp = 12.dp
    val lg: Dp = 16.dp
    val xxs: Dp = 2.dp
    val xl: Dp = 24.dp
    val xxl: Dp = 32.dp
    val s: Dp = sm
    val m: Dp = md
    val l: Dp = lg
    val small: Dp = sm
    val medium: Dp = md
    val large: Dp = lg
    val spacingSmall: Dp = sm
    val spacingMedium: Dp = md
    val spacingLarge: Dp = lg
    val contentSpacing: Dp = md
    val horizontalPadding: Dp = lg
    val iconSize: Dp = 24.dp
    val icon: Dp = iconSize
    val screenPadding: Dp = lg
    /** Gap between the screen edge and content, and between stacked sections. */
    val gutter: Dp = lg
    val screenHorizontal: Dp = lg
    val topBarPadding: Dp = sm
    val itemGap: Dp = sm
    val compactSpacing: Dp = md
    val headerGap: Dp = lg
    val footerGap: Dp = lg
    val sectionGap: Dp = xl
    val sectionSpacing: Dp = xl

    /** Start inset of a divider between address rows: past the row's point and its gap. */
    val dividerInset: Dp = 32.dp

    /** Width of the drag handle on bottom sheets. */
    val HandleWidth: Dp = 32.dp
}

/** The spacing scale under the name screens import. */
typealias Spacing = Dimens2
