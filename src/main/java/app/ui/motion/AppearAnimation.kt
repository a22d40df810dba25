package app.ui.motion

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

/**
 * Fades the element in and lifts it 8dp into place once [delayMillis] have passed after it first
 * appears. With reduced motion it is shown at once.
 */
fun Modifier.appearAnimation(delayMillis: Int = 0): Modifier = composed {
    val reduceMotion = LocalReduceMotion.current
    val visible = remember { mutableStateOf(reduceMotion) }
    LaunchedEffect(Unit) { DelayedEffect()(delayMillis, visible) }
    val progress by animateFloatAsState(
        targetValue = if (visible.value) 1f else 0f,
        animationSpec = AnimationDefaults.createTweenSpec(220, AnimationDefaults.DecelerateEasing, reduceMotion),
        label = "belirme",
    )
    graphicsLayer {
        alpha = progress
        translationY = (1f - progress) * 8.dp.toPx()
    }
}

/** Item [index] of a group: each one waits 40 ms longer than the one before it. */
fun Modifier.animateOnAppearStaggered(index: Int): Modifier = appearAnimation(index * 40)
