@file:JvmName("TabKt")

package app.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// Java cannot call material3's Tab-wqdebIU; this has the same JVM signature under a name Java can write.
// Slots may return a value, so Java can hand over a ComposableLambda (a Function returning Object).
@JvmName("Tab_wqdebIU")
@Composable
fun Tab_wqdebIU(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier? = null,
    enabled: Boolean = true,
    text: (@Composable () -> Any?)? = null,
    icon: (@Composable () -> Any?)? = null,
    selectedContentColor: Color = LocalContentColor.current,
    unselectedContentColor: Color = selectedContentColor,
    interactionSource: MutableInteractionSource? = null,
) {
    Tab(selected, onClick, modifier ?: Modifier, enabled, text?.let { { it() } }, icon?.let { { it() } }, selectedContentColor, unselectedContentColor, interactionSource)
}
