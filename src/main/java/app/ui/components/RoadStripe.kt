/*
 * Draws a decorative dashed stripe on a Canvas that is hidden from accessibility. The stripe's
 * thin side is fixed at SpacingTokens.smallSpacing dp. Its long side takes the given length or
 * fills the parent. The divider variant reuses the stripe with vertical padding around it.
 */
package app.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.theme.LocalSkTheme

/**
 * Yol şeridi çizen saf dekor; erişilebilirlik ağacından çıkarılır
 * (clearAndSetSemantics).
 */
@JvmName("roadStripe")
@Composable
fun SKRoadStripe(
    modifier: Modifier = Modifier,
    orientation: Orientation = Orientation.Yatay,
    /** Şeridin uzunluğu (null → doldur). */
    length: Dp? = null,
    color: Color = Color.Unspecified,
) {
    // Color.Unspecified means no colour was given, so any explicit colour, even a transparent one,
    // replaces the theme's stripe colour.
    val c = if (color != Color.Unspecified) color else LocalSkTheme.current.colors.stripe
    // Semantics are cleared on the caller's modifier before sizing is added, so the stripe stays
    // out of the accessibility tree whatever modifier is passed in.
    val base = modifier.clearAndSetSemantics {}
    // For example, Yatay with a length of 40.dp gives a stripe 40dp wide and smallSpacing dp tall,
    // and a null length fills the available width.
    val sized = when (orientation) {
        Orientation.Yatay ->
            if (length != null) base.width(length).height(SpacingTokens.smallSpacing.dp)
            else base.fillMaxWidth().height(SpacingTokens.smallSpacing.dp)
        // Dikey swaps the axes: the width is fixed and the length or the full height sets the
        // height.
        Orientation.Dikey ->
            if (length != null) base.width(SpacingTokens.smallSpacing.dp).height(length)
            else base.width(SpacingTokens.smallSpacing.dp).fillMaxHeight()
    }
    // The draw lambda is remembered by orientation and resolved colour, so a change to length
    // alone reuses it.
    Canvas(modifier = sized, onDraw = remember(orientation, c) { DashedLineDrawer(orientation, c) })
}

/** Şerit + üst/alt boşluklu ayırıcı. */
@JvmName("roadStripeDivider")
@Composable
fun SKRoadStripeAyirici(
    modifier: Modifier = Modifier,
    top: Dp = Dimens.Bolum,
    bottom: Dp = Dimens.Bolum,
) {
    // The padding sits outside the stripe's size, so with the defaults the total height is
    // Dimens.Bolum twice plus smallSpacing, and the stripe fills the width.
    SKRoadStripe(modifier = modifier.padding(top = top, bottom = bottom))
}
