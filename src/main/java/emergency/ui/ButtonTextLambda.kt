/*
 * Supplies a bold "Tamam" label as row-scoped button content.
 */
package emergency.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

val ButtonTextLambda: @Composable RowScope.() -> Unit = {
    Text("Tamam", fontWeight = FontWeight.Bold)
}
