package app.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.ui.motion.AnimatedVisualBlock
import app.ui.motion.AnimationDefaults
import app.ui.motion.DelayedEffect
import app.ui.motion.LocalReduceMotion

/** Delay between two neighbouring elements of a staggered entrance. */
private const val ENTRANCE_STEP_MS = 40

/**
 * Entrance of the [index]-th element of a screen: it fades in and rises into place
 * [ENTRANCE_STEP_MS] ms after the element before it.
 */
fun Modifier.pageElement(index: Int): Modifier = entrance(index * ENTRANCE_STEP_MS)

/**
 * The element fades in and rises 12dp into place, [delayMillis] ms after it is first composed.
 * With reduced motion it is shown in place at once.
 */
fun Modifier.entrance(delayMillis: Int = 0): Modifier = composed {
    val reduceMotion = LocalReduceMotion.current
    val visible = remember { mutableStateOf(reduceMotion) }
    LaunchedEffect(Unit) {
        DelayedEffect()(delayMillis, visible)
    }
    val progress = animateFloatAsState(
        targetValue = if (visible.value) 1f else 0f,
        animationSpec = AnimationDefaults.createTweenSpec(240, AnimationDefaults.DecelerateEasing, reduceMotion),
        label = "giris",
    )
    val rise = with(LocalDensity.current) { 12.dp.toPx() }
    graphicsLayer(remember(rise, progress) { AnimatedVisualBlock(rise, progress, 0) })
}
