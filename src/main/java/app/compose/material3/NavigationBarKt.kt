@file:JvmName("NavigationBarKt")

package app.compose.material3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

// Java cannot call material3's NavigationBar-HsRjFd4; this has the same JVM signature under a name Java can write.
// Slots may return a value, so Java can hand over a ComposableLambda (a Function returning Object).
@JvmName("NavigationBar_HsRjFd4")
@Composable
fun NavigationBar_HsRjFd4(
    modifier: Modifier? = null,
    containerColor: Color = NavigationBarDefaults.containerColor,
    contentColor: Color = MaterialTheme.colorScheme.contentColorFor(containerColor),
    tonalElevation: Dp = NavigationBarDefaults.Elevation,
    windowInsets: WindowInsets? = null,
    content: @Composable RowScope.() -> Any?,
) {
    NavigationBar(modifier ?: Modifier, containerColor, contentColor, tonalElevation, windowInsets ?: NavigationBarDefaults.windowInsets) { content() }
}
