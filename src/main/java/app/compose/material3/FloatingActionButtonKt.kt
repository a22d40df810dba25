/*
 * Draws a material3 floating action button from a call that may pass null for the modifier, shape,
 * elevation and interaction source. Null modifier, shape and elevation become the library defaults
 * before the call. The colours have no null form, and a content colour that is left out is derived
 * from the container colour.
 */
@file:JvmName("FloatingActionButtonKt")

package app.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

// Java cannot call material3's FloatingActionButton-X-z6DiA; this has the same JVM signature under a
// name Java can write.
@JvmName("FloatingActionButton_X_z6DiA")
@Composable
fun FloatingActionButton_X_z6DiA(
    onClick: () -> Unit,
    modifier: Modifier? = null,
    shape: Shape? = null,
    containerColor: Color = FloatingActionButtonDefaults.containerColor,
    contentColor: Color = contentColorFor(containerColor),
    elevation: FloatingActionButtonElevation? = null,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable () -> Unit,
) {
    // Arguments are passed by position, so their order must match FloatingActionButton's own
    // parameter list. A null interaction source is passed through as it is.
    FloatingActionButton(
        onClick, modifier ?: Modifier, shape ?: FloatingActionButtonDefaults.shape, containerColor, contentColor,
        elevation ?: FloatingActionButtonDefaults.elevation(), interactionSource, content,
    )
}
