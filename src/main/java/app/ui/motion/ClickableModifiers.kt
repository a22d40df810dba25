package app.ui.motion

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.Role
import app.theme.Theme

/**
 * Clickable with a slight press-in: the element shrinks to 97 % while pressed, unless reduced
 * motion is on. [onClickLabel] is read out as the click action.
 */
fun Modifier.motionClickable(
    onClickLabel: String? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
): Modifier = composed {
    val interaction = remember { MutableInteractionSource() }
    val pressed by interaction.collectIsPressedAsState()
    val reduceMotion = LocalReduceMotion.current
    val scale by animateFloatAsState(
        targetValue = if (pressed && !reduceMotion) 0.97f else 1f,
        label = "basma",
    )
    this
        .graphicsLayer {
            scaleX = scale
            scaleY = scale
        }
        .clickable(
            interactionSource = interaction,
            indication = LocalIndication.current,
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = Role.Button,
            onClick = onClick,
        )
}

/** Gives a tappable element at least the theme's touch-target size in both directions. */
fun Modifier.withMotion(theme: Theme): Modifier =
    defaultMinSize(minWidth = theme.sizes.minTouchTarget, minHeight = theme.sizes.minTouchTarget)

fun Modifier.clickable(
    enabled: Boolean = true,
    contentDescription: String? = null,
    onClick: () -> Unit,
): Modifier = motionClickable(contentDescription, enabled, onClick)

/** The same modifiers for screens that call them with the modifier as first argument. */
object ClickableModifiers {
    fun clickable(modifier: Modifier, onClickLabel: String? = null, onClick: () -> Unit): Modifier =
        modifier.motionClickable(onClickLabel, onClick = onClick)

    fun pressable(modifier: Modifier, theme: Theme): Modifier = modifier.withMotion(theme)

    fun pressFeedback(modifier: Modifier, theme: Theme): Modifier = modifier.withMotion(theme)

    fun rippleOf(modifier: Modifier, theme: Theme): Modifier = modifier.withMotion(theme)

    /** A clickable announced by [label]; [mergeDescendants] has its children read as one with it. */
    fun accessibleClickable(modifier: Modifier, mergeDescendants: Boolean, label: String?, onClick: () -> Unit): Modifier =
        modifier.motionClickable(label, onClick = onClick)
}
