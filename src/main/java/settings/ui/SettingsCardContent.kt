/*
 * Stacks a card's rows in a plain column, top- and start-aligned; being private, it is reachable
 * only from this file.
 */
package settings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
private fun SettingsCardContent(content: @Composable ColumnScope.() -> Unit) {
    // A bare Modifier adds no size or padding, so the column takes its children's size.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = content
    )
}
