/*
 * Shared Compose pieces for the customer delivery screens: a top bar, a step progress bar, a chip,
 * a divider, a switch row, a main button, a text field and two small marks drawn on a canvas.
 * Every internal composable here reads the current theme from SkTheme.LocalSkTheme and takes its
 * colors and sizes from it, with spacing from Dimens. Callers own the values shown, such as
 * checked, value and enabled, and get changes back through callbacks. Only the text field keeps
 * state of its own, a flag for whether it has ever been focused. The private wrappers at the top
 * send all text through app.theme.SkText.
 */
package app.delivery

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.theme.SkTheme
import app.theme.SkType
import app.theme.TextStyles
import app.ui.motion.clickable
import app.ui.motion.withMotion as themed

/** [app.theme.SkText] with the style under the name this file passes it. */
@Composable
private fun SkText(
    text: String,
    textStyle: app.theme.SKTextStyle,
    modifier: Modifier = Modifier,
    color: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Unspecified,
    textAlign: TextAlign? = null,
) = app.theme.SkText(text, textStyle, modifier, color, textAlign)

/** A field's label. */
@Composable
private fun SkLabel(text: String) = app.theme.SkText(text, TextStyles.label)

/** A field's supporting line (its error). */
@Composable
private fun SkSmallText(text: String) = app.theme.SkText(text, TextStyles.caption, color = SkTheme.LocalSkTheme.current.colors.error)

/**
 * Lays out a row at least 56dp tall with an optional back button, a title that takes the free
 * width, and a trailing slot at the end. onBack has no default, so every caller must pass it, and
 * passing null hides the back button.
 */
@Composable
internal fun customerTopBar(
    title:    String,
    modifier: Modifier = Modifier,
    onBack:   (() -> Unit)?,
    trailing: @Composable () -> Unit = {},
) {
    val appTheme = SkTheme.LocalSkTheme.current

    Row(
        modifier               = modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .padding(horizontal = Dimens.spacingSmall),
        verticalAlignment      = Alignment.CenterVertically,
        horizontalArrangement  = Arrangement.Start,
    ) {
        if (onBack != null) {
            // The clickable box carries the accessibility description, so the icon inside passes
            // null and is not announced a second time.
            Box(
                modifier = Modifier
                    .themed(appTheme)
                    .clickable(onClick = onBack, contentDescription = "Geri"),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    Icons.AutoMirrored.Outlined.ArrowBack,
                    contentDescription = null,
                    tint               = appTheme.colors.text,
                )
            }
        } else {
            // Without a back button, this spacer keeps the title off the row's start edge.
            Spacer(Modifier.width(Dimens.spacingMedium))
        }

        // weight(1f) gives the title all the width left after the back button, which pushes
        // trailing() to the far end of the row.
        SkText(
            title,
            textStyle = TextStyles.titleStyle,
            modifier           = Modifier
                .weight(1f)
                .padding(start = Dimens.startInset),
            color              = appTheme.colors.text,
        )

        trailing()
    }
}

@Composable
internal fun customerProgressBar(
    progress: ProgressState,
    modifier: Modifier = Modifier,
) {
    val appTheme = SkTheme.LocalSkTheme.current
    // The flow has three steps; the bar fills by the current step.
    val fraction = progress.step.toFloat() / 3
    // The outer box is the 4dp track in the outline color and is hidden from accessibility; the
    // inner box is the primary-colored fill, anchored at TopStart so it grows from the start edge.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(4.dp)
            .background(appTheme.colors.outline)
            .clearAndSetSemantics { },
        contentAlignment = Alignment.TopStart,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(fraction)
                .height(4.dp)
                .background(appTheme.colors.primary),
        )
    }
}

/**
 * Builds a bordered, rounded chip with an optional leading slot before its label. When enabled is
 * false, the click modifier is left off and the label turns the secondary color, so a disabled
 * chip looks different and ignores taps.
 */
@Composable
internal fun customerChip(
    label:    String,
    onClick:  () -> Unit,
    modifier: Modifier = Modifier,
    leading:  (@Composable () -> Unit)? = null,
    enabled:  Boolean  = true,
) {
    val appTheme = SkTheme.LocalSkTheme.current
    // The border is applied before the click modifier, and the padding after it, so the tappable
    // area covers the whole bordered chip, padding included.
    Row(
        modifier = modifier
            .heightIn(min = appTheme.sizes.rowMinHeight)
            .border(
                width = 1.dp,
                color = appTheme.colors.outline,
                shape = RoundedCornerShape(appTheme.sizes.chipShape),
            )
            .let { if (enabled) it.clickable(onClick = onClick) else it }
            .padding(horizontal = Dimens.chipPadding, vertical = Dimens.spacingSmall),
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacingSmall),
        verticalAlignment     = Alignment.CenterVertically,
    ) {
        leading?.invoke()
        SkText(
            label,
            textStyle = TextStyles.bodyStyle,
            color              = if (enabled) appTheme.colors.text else appTheme.colors.secondary,
        )
    }
}

@Composable
internal fun customerDivider(modifier: Modifier = Modifier) {
    val appTheme = SkTheme.LocalSkTheme.current
    Box(modifier = modifier.fillMaxWidth().height(1.dp).background(appTheme.colors.outline))
}

/**
 * Shows a title, an optional subtitle and a Switch in one row, and the whole row can be tapped.
 * Both the row and the Switch report through onDegisti, but neither changes checked, which moves
 * only when the caller passes a new value.
 */
@Composable
internal fun customerSwitchRow(
    title:         String,
    checked:       Boolean,
    onDegisti:     (Boolean) -> Unit,
    modifier:      Modifier = Modifier,
    subtitle:      String? = null,
) {
    val appTheme = SkTheme.LocalSkTheme.current

    // A tap anywhere on the row sends the inverse of the current value; for example, with checked
    // false, a tap calls onDegisti(true).
    Row(
        modifier               = modifier
            .fillMaxWidth()
            .heightIn(min = appTheme.sizes.rowMinHeight)
            .clickable(onClick = { onDegisti(!checked) })
            .padding(vertical = Dimens.spacingSmall),
        verticalAlignment      = Alignment.CenterVertically,
        horizontalArrangement  = Arrangement.spacedBy(Dimens.spacingMedium),
    ) {
        Column(
            modifier              = Modifier.weight(1f),
            verticalArrangement   = Arrangement.Top,
            horizontalAlignment   = Alignment.Start,
        ) {
            SkText(title, textStyle = TextStyles.bodyStyle, color = appTheme.colors.text)
            // The subtitle line is composed only when one is passed, so a row without it shows
            // just the title.
            if (subtitle != null) {
                SkText(subtitle, textStyle = TextStyles.captionStyle, color = appTheme.colors.subtleText)
            }
        }
        // The Switch reports its own toggles straight to the same callback as the row, and its
        // colors map the checked track to primary and the unchecked track and border to theme
        // colors.
        Switch(
            checked           = checked,
            onCheckedChange   = onDegisti,
            colors            = SwitchDefaults.colors(
                checkedThumbColor    = appTheme.colors.onPrimary,
                checkedTrackColor    = appTheme.colors.primary,
                uncheckedTrackColor  = appTheme.colors.border,
                uncheckedBorderColor = appTheme.colors.outline,
            ),
        )
    }
}

/**
 * Builds a full-width rounded button at least buttonMinHeight tall. enabled has no default, so
 * callers must decide it. A disabled button uses the secondary background and onSurface text and
 * has no click handler.
 */
@Composable
internal fun customerMainButton(
    text:    String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean,
) {
    val appTheme = SkTheme.LocalSkTheme.current

    // The background comes before the click modifier and the padding after it, so the tappable
    // area is the whole rounded box.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = appTheme.sizes.buttonMinHeight)
            .background(
                color = if (enabled) appTheme.colors.primary else appTheme.colors.secondary,
                shape = RoundedCornerShape(appTheme.sizes.buttonShape),
            )
            .let { if (enabled) it.clickable(onClick = onClick) else it }
            .padding(
                horizontal = Dimens.buttonHorizontalPadding,
                vertical   = Dimens.spacingMedium,
            ),
        contentAlignment = Alignment.Center,
    ) {
        SkText(
            text,
            textStyle = TextStyles.buttonStyle,
            color     = if (enabled) appTheme.colors.onPrimary else appTheme.colors.onSurface,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Wraps OutlinedTextField as a single-line field with a themed label, text style and shape. It
 * shows an error state when validationError is set, and it reports focus loss through onFocusLost.
 * modifier has no default here.
 */
@Composable
internal fun customerTextField(
    value:            String,
    onDegisti:        (String) -> Unit,
    label:            String,
    modifier:         Modifier,
    enabled:          Boolean        = true,
    keyboardType:     KeyboardType   = KeyboardType.Text,
    validationError:  String?     = null,
    onFocusLost:      () -> Unit = {},
) {
    val appTheme       = SkTheme.LocalSkTheme.current
    // The focus listener reads onFocusLost through this state holder, so a newly passed callback
    // takes effect without the listener having to be rebuilt.
    val currentOnFocus by rememberUpdatedState(onFocusLost)

    // The flag is remembered across recompositions and never set back to false. It matters because
    // onFocusChanged also reports the initial unfocused state when the field first appears, which
    // must not count as the user leaving the field.
    var hasBeenFocused by remember { mutableStateOf(false) }

    // Fires the callback only when focus leaves a field that had been focused before.
    val fieldModifier = modifier.onFocusChanged { state ->
        if (state.isFocused) {
            hasBeenFocused = true
        } else if (hasBeenFocused) {
            // The callback runs on every focus loss after the first focus, not only the first one:
            // focus, then leave, runs it once, and focusing and leaving again runs it once more.
            currentOnFocus()
        }
    }

    // Both supportingText and isError come from validationError. With null, the field has no
    // supporting line and no error style. With a message, the message shows under the field in the
    // error color and the outline turns to the error state.
    OutlinedTextField(
        value             = value,
        onValueChange     = onDegisti,
        label             = { SkLabel(label) },
        enabled           = enabled,
        singleLine        = true,
        supportingText    = validationError?.let { error ->
            @Composable {
                SkSmallText(error)
            }
        },
        isError           = validationError != null,
        modifier          = fieldModifier,
        textStyle         = SkType.textStyle(TextStyles.bodyStyle, appTheme.colors.text),
        shape             = RoundedCornerShape(appTheme.sizes.fieldShape),
        keyboardOptions   = KeyboardOptions(keyboardType = keyboardType),
    )
}

/**
 * Draws the brand mark as an open inverted V, stroked in the primary color and hidden from
 * accessibility. The stroke stays 3dp wide whatever size is passed.
 */
@Composable
internal fun brandLogo(
    modifier: Modifier = Modifier,
    size:     Dp       = 22.dp,
) {
    val appTheme     = SkTheme.LocalSkTheme.current

    Canvas(
        modifier = modifier
            .size(size)
            .clearAndSetSemantics { },
    ) {
        val canvasWidth  = this.size.width
        val canvasHeight = this.size.height
        drawPath(
            path  = Path().apply {
                // The path runs from the bottom-left corner to the top center and then to the
                // bottom-right corner. At the default 22dp size, the apex sits at 11dp across and
                // 0 down.
                moveTo(0f, canvasHeight)
                lineTo(canvasWidth / 2f, 0f)
                lineTo(canvasWidth, canvasHeight)
            },
            color = appTheme.colors.primary,
            style = Stroke(
                width = 3.dp.toPx(),
                cap   = StrokeCap.Round,
                join  = StrokeJoin.Round,
            ),
        )
    }
}

/**
 * Draws a 12dp dot for an address, larger and in the primary color when selected, and smaller and
 * in the secondary color otherwise.
 */
@Composable
internal fun addressPoint(
    selected: Boolean,
    modifier: Modifier = Modifier,
) {
    val appTheme = SkTheme.LocalSkTheme.current
    val color    = if (selected) appTheme.colors.primary else appTheme.colors.secondary
    Canvas(
        modifier = modifier
            .size(12.dp)
            .clearAndSetSemantics { },
    ) {
        // drawCircle centers the circle on the canvas by default. On the 12dp canvas, a selected
        // dot has a radius of 12 × 0.34 ≈ 4.1dp, and an unselected one 12 × 0.26 ≈ 3.1dp.
        drawCircle(
            color  = color,
            radius = if (selected) size.minDimension * 0.34f else size.minDimension * 0.26f,
        )
    }
}
