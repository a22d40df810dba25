/*
 * Holds one composable label, built once and reused as the same lambda by any row-scoped button:
 * bold title-medium text "Paketi Aldım" in the theme's button text color.
 */
package app.activejob.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.theme.ThemeValues

// Lambda Classes for Compose Content



object ButtonLabelLambda {
    val instance: @Composable RowScope.() -> Unit = {
        Text(
            "Paketi Aldım",
            fontWeight = FontWeight.Bold,
            color = ThemeValues.buttonTextColor,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
