package modifiers

import androidx.compose.ui.Modifier
import app.ui.motion.animateOnAppearStaggered

/** A list row's entrance, staggered by its [index]. */
fun Modifier.listItemEntrance(index: Int): Modifier = animateOnAppearStaggered(index)
