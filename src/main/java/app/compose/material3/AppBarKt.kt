@file:JvmName("AppBarKt")

package app.compose.material3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// Java cannot call material3's TopAppBar-GHTll3U; this has the same JVM signature under a name Java can write.
@OptIn(ExperimentalMaterial3Api::class)
// Slots may return a value, so Java can hand over a ComposableLambda (a Function returning Object).
@JvmName("TopAppBar_GHTll3U")
@Composable
fun TopAppBar_GHTll3U(
    title: @Composable () -> Any?,
    modifier: Modifier? = null,
    navigationIcon: (@Composable () -> Any?)? = null,
    actions: (@Composable RowScope.() -> Any?)? = null,
    expandedHeight: Dp = TopAppBarDefaults.TopAppBarExpandedHeight,
    windowInsets: WindowInsets? = null,
    colors: TopAppBarColors? = null,
    scrollBehavior: TopAppBarScrollBehavior? = null,
) {
    TopAppBar(
        title = { title() },
        modifier = modifier ?: Modifier,
        navigationIcon = { navigationIcon?.invoke() },
        actions = { actions?.invoke(this) },
        expandedHeight = expandedHeight,
        windowInsets = windowInsets ?: TopAppBarDefaults.windowInsets,
        colors = colors ?: TopAppBarDefaults.topAppBarColors(),
        scrollBehavior = scrollBehavior,
    )
}
