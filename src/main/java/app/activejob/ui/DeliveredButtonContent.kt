/*
 * Holds a row-scoped lambda that a button can use as its content, rendering one bold label in the
 * title-medium style and the ButtonTextColor from ThemeValues.
 */
package app.activejob.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.theme.ThemeValues

object DeliveredButtonContent {
    val content: @Composable (RowScope.() -> Unit) = {
        Text("Teslim Ettim", fontWeight = FontWeight.Bold, color = ThemeValues.ButtonTextColor, style = MaterialTheme.typography.titleMedium)
    }
}
