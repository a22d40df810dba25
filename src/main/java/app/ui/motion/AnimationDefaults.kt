package app.ui.motion

import android.content.Context
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import app.theme.Dimens2

/**
 * Animation Defaults
 *
 * Motion tokens for consistent, accessible animations throughout the mobile app.
 */
object AnimationDefaults {

    val PlatformInfoSolidHeight = Dimens2.HandleWidth

    /**
     * Decelerating easing: starts at full speed and slows down at the end.
     */
    val DecelerateEasing: Easing = LinearOutSlowInEasing

    /**
     * Standard easing: accelerates at the start and decelerates at the end.
     */
    val StandardEasing: Easing = FastOutSlowInEasing

    /**
     * Emphasized easing: starts at full speed and slows down at the end.
     */
    val EmphasizedEasing: Easing = LinearOutSlowInEasing

    /**
     * Linear easing for progress indicators and continuous motion.
     */
    val LinearEasing: Easing = androidx.compose.animation.core.LinearEasing

    /**
     * Returns true when the system animator duration scale is set to 0.
     * Any failure reading the setting counts as animations enabled.
     */
    fun isAnimationDisabled(context: Context): Boolean {
        return runCatching {
            // A missing setting reads as 1.0, and only an exact 0 counts as disabled, so a 0.5
            // scale still animates.
            android.provider.Settings.Global.getFloat(
                context.contentResolver,
                android.provider.Settings.Global.ANIMATOR_DURATION_SCALE,
                1.0f,
            ) == 0f
        }.getOrDefault(false)
    }

    /**
     * Creates a TweenSpec with the application's motion tokens.
     * If animations are disabled, returns an instant transition.
     *
     * @param durationMs Duration in milliseconds
     * @param easing Easing curve
     * @param animationDisabled Pass true to get instant transitions
     */
    fun <T> createTweenSpec(
        durationMs: Int,
        easing: Easing,
        animationDisabled: Boolean,
    ): TweenSpec<T> {
        return if (animationDisabled) {
            // Zero duration makes animateTo finish at once on its target, so the caller's code
            // needs no separate branch.
            tween(durationMillis = 0, delayMillis = 0, easing = LinearEasing)
        } else {
            tween(
                durationMillis = durationMs,
                delayMillis = 0,
                easing = easing,
            )
        }
    }
}
