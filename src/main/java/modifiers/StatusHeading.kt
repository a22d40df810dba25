package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import app.ui.motion.appearAnimation

/** A screen's status line: announced as a heading, appearing after [delayMillis]. */
fun Modifier.statusHeading(delayMillis: Int): Modifier = semantics { heading() }.appearAnimation(delayMillis)
