/*
 * Renders a small statistic tile: a primary-tinted icon above a bold title and a muted label, all
 * centred horizontally in a Column with 12dp padding. Each instance is fixed to the icon and two
 * strings given at construction, and invoke draws them into the caller's ColumnScope.
 */
package app.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.profile.CardContent as ScreenComposableLambda

internal class StatCardContent(
    private val icon: ImageVector,
    private val title: String,
    private val label: String,
) : ScreenComposableLambda {

    /**
     * The icon passes a null contentDescription, so accessibility services treat it as decorative
     * and only the two texts are announced. A 4dp spacer separates the icon from the title, while
     * the title and label sit directly against each other.
     */
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        with(columnScope) {
            with(Modifier) {
                // Tighter than the 16dp used by the onboarding and profile card bodies, which
                // suits this compact tile.
                padding(12.dp)
            }.let { modifier ->
                Column(
                    modifier = modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    content = {
                        Icon(
                            imageVector = icon,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.primary,
                        )
                        Spacer(Modifier.height(4.dp))
                        Text(
                            title,
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = FontWeight.Bold,
                        )

                        Text(
                            label,
                            style = MaterialTheme.typography.labelSmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    },
                )
            }
        }
    }
}
