/*
 * Renders one address block: a tinted location icon beside a bold title, the address below it, and
 * an optional lower row with a subtitle and note on the left. A tonal button appears at the right
 * of that row only when a note is present, and its click runs a UiActionHandler built from the
 * note and the given context. The only state kept is the remembered click callback.
 */
package app.activejob.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.content.UiActionHandler

@Composable
fun AddressCard(
    address: String,
    subtitle: String?,
    note: String?,
    iconTint: Color,
    title: String,
    context: Context
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                imageVector = Icons.Outlined.LocationOn,
                contentDescription = null,
                tint = iconTint
            )
            Spacer(Modifier.width(8.dp))
            Text(
                title,
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.Bold
            )
        }
        Spacer(Modifier.height(8.dp))
        Text(
            text = address,
            style = MaterialTheme.typography.bodyMedium
        )

        // The lower row and its 12dp gap appear only if the subtitle or the note has non-blank
        // text. Whitespace-only values count as absent, so subtitle "  " with a null note shows
        // just the address.
        if ((!subtitle.isNullOrBlank()) || (!note.isNullOrBlank())) {
            Spacer(Modifier.height(12.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1 gives the text column all the width left after the button, so
                // SpaceBetween keeps the button pinned to the right edge.
                Column(modifier = Modifier.weight(1f)) {
                    if (!subtitle.isNullOrBlank()) {
                        Text(
                            text = subtitle,
                            style = MaterialTheme.typography.bodyMedium,
                            fontWeight = FontWeight.Medium
                        )
                    }
                    if (!note.isNullOrBlank()) {
                        Text(
                            text = note,
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                }

                if (!note.isNullOrBlank()) {
                    // Keyed on context and note, so the handler and its wrapping lambda are
                    // rebuilt only when one of them changes, and the button gets a stable onClick
                    // across recompositions.
                    val onInfoClick: () -> Unit = remember(context, note) {
                        UiActionHandler(23, context, note).let { handler -> { handler() } }
                    }
                    FilledTonalButton(
                        onClick = onInfoClick,
                        content = ActiveJobLambdas.noteButtonContent
                    )
                }
            }
        }
    }
}
