@file:JvmName("IconButtonKt")

package app.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// material3 1.4 hides the IconButton without a shape from Java; this keeps that parameter list. The
// content may return a value, so Java can hand over a ComposableLambda (a Function2 returning Object).
@Composable
fun IconButton(
    onClick: () -> Unit,
    modifier: Modifier? = null,
    enabled: Boolean = true,
    colors: IconButtonColors? = null,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable () -> Any?,
) {
    androidx.compose.material3.IconButton(
        onClick = onClick,
        modifier = modifier ?: Modifier,
        enabled = enabled,
        colors = colors ?: IconButtonDefaults.iconButtonColors(),
        interactionSource = interactionSource,
        content = { content() },
    )
}
