package app.ui.motion

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import app.theme.LocalSkTheme
import app.theme.SKTextStyle
import app.theme.TextFormats
import app.theme.TextStyles
import app.theme.textStyle
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Formats [value] for display according to [mode].
 */
fun formatValue(value: BigDecimal, mode: FormatMode): String = when (mode) {
    FormatMode.Para -> TextFormats.formatCurrency(value, true)
    FormatMode.ParaInt -> TextFormats.formatCurrency(value, false)
    // Rounds half-up to a whole number before formatting, so 2.5 shows as 3 and 2.49 as 2.
    FormatMode.Sayi -> TextFormats.formatInteger(value.setScale(0, RoundingMode.HALF_UP).toLong())
    // Truncates toward zero, so 2.9 shows as 2 and -2.9 as -2.
    FormatMode.Sure -> TextFormats.formatDurationSeconds(value.setScale(0, RoundingMode.DOWN).toInt())
}

/* ─── Composable ─────────────────────────────────────────── */

/**
 * Smoothly animates between numeric values using BigDecimal interpolation.
 *
 * - Shows [placeholder] while [value] is null.
 * - Snaps immediately when animations are disabled.
 * - With [semanticsText], child semantics are cleared and replaced for TalkBack.
 */
@Composable
fun AnimatedNumber(
    value: BigDecimal?,
    modifier: Modifier = Modifier,
    mode: FormatMode = FormatMode.Para,
    style: SKTextStyle = TextStyles.figure,
    color: Color = Color.Unspecified,
    hasPlusPrefix: Boolean = false,
    placeholder: String = "—",
    semanticsText: String? = null,
) {
    val colors = LocalSkTheme.current.colors
    val animationDisabled = LocalReduceMotion.current
    val resolvedColor = if (color == Color.Unspecified) colors.text else color

    val canAnimate = !animationDisabled

    // Target value — the number we're animating TOWARD
    val targetValue = value ?: BigDecimal.ZERO

    // Source value captured before the animation starts
    val sourceValue = remember { mutableStateOf(value ?: BigDecimal.ZERO) }
    // Holds the target last applied by the effect; frames read it instead of the raw parameter.
    val targetState = remember { mutableStateOf(value ?: BigDecimal.ZERO) }

    // Animatable float [0f, 1f] for interpolation
    val animatable = remember { Animatable(1f) }

    // When target changes, capture current rendered value as source.
    // Restarts whenever the value or the animation setting changes.
    LaunchedEffect(value, canAnimate) {
        val previousTarget = targetState.value
        targetState.value = targetValue

        if (!canAnimate) {
            // Snap immediately when animations are disabled
            sourceValue.value = targetValue
            // Progress at 1 makes every frame read the target directly, with no interpolation.
            animatable.snapTo(1f)
        } else {
            // Capture current rendered value as source BEFORE animating.
            // This ensures smooth transitions from mid-animation positions
            sourceValue.value = if (animatable.value < 0.99f) {
                // Mid-animation — record current interpolated value as source
                lerpDecimal(sourceValue.value, previousTarget, animatable.value)
            } else {
                previousTarget
            }
            // A new value cancels this effect while animateTo is suspended, leaving progress
            // between 0 and 1; that leftover progress is what the 0.99 check detects.
            animatable.snapTo(0f)
            animatable.animateTo(
                targetValue = 1f,
                animationSpec = AnimationDefaults.createTweenSpec(
                    durationMs = 500,
                    easing = AnimationDefaults.EmphasizedEasing,
                    animationDisabled = animationDisabled,
                ),
            )
        }
    }

    // Checked after the effect is registered, so a null value still sets the target to zero and
    // the placeholder keeps the effect in step.
    if (value == null) {
        Text(
            text = placeholder,
            modifier = modifier,
            style = style.textStyle(colors.textTertiary),
            maxLines = 1,
        )
        return
    }

    // Compute displayed value
    val displayValue = if (animatable.value >= 1f) {
        targetState.value
    } else {
        lerpDecimal(sourceValue.value, targetState.value, animatable.value)
    }

    val displayText = formatValue(displayValue, mode)

    // Content rendering
    val content: @Composable () -> Unit = {
        val prefix = if (hasPlusPrefix && mode != FormatMode.Sure && displayValue.signum() > 0) "+" else ""
        Text(
            text = prefix + displayText,
            style = style.asTabular().textStyle(resolvedColor),
        )
    }

    if (semanticsText != null) {
        // Clear child semantics and announce the final value instead of the animated text
        val targetText = formatValue(targetState.value, mode)
        Box(
            modifier = modifier.clearAndSetSemantics {
                contentDescription = "$semanticsText $targetText"
            },
        ) {
            content()
        }
    } else {
        Box(modifier = modifier) { content() }
    }
}

/* ─── BigDecimal Lerp ────────────────────────────────────── */

/**
 * Linear interpolation between two BigDecimal values: from + (to - from) * fraction,
 * rounded to two decimal places.
 */
fun lerpDecimal(
    from: BigDecimal,
    to: BigDecimal,
    fraction: Float,
): BigDecimal {
    // At either end the input comes back as is, keeping its own scale rather than two decimals.
    if (fraction <= 0f) return from
    if (fraction >= 1f) return to

    val fractionBD = BigDecimal.valueOf(fraction.toDouble())
    val delta = to.subtract(from)
    val interpolated = from.add(delta.multiply(fractionBD))
    // Example: from 10 to 20 at 0.25 gives 12.50; modes that show whole numbers round this again
    // when formatting.
    return interpolated.setScale(2, RoundingMode.HALF_UP)
}

/* ─── Format Modes ───────────────────────────────────────── */

/**
 * Number formatting modes for AnimatedNumber.
 */
enum class FormatMode {
    Para,
    ParaInt,
    Sayi,       // whole number, rounded half-up
    Sure,       // whole units, rounded down
}
