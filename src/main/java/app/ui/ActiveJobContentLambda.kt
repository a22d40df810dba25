/*
 * Fills the active-job column with text rows. A bold header is always shown first, then three
 * order rows when a snapshot exists, or one fallback line when it is null. Because the colours and
 * snapshot are held as constructor values, a caller can run invoke() through with(...) inside its
 * own Column.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.glance.layout.ColumnScope
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider

class ActiveJobContentLambda(private val `$accent`: ColorProvider, private val `$snapshot`: ActiveOrderSnapshot?, private val `$onSurface`: ColorProvider, private val `$surfaceVariant`: ColorProvider) {
    @Composable
    operator fun ColumnScope.invoke() {
        Text(text = "Aktif Teslimat", style = TextStyle(color = `$accent`, fontSize = 13.sp, fontWeight = FontWeight.Bold))
        // Copying the property into a local lets the null check smart-cast it for the three rows
        // below.
        val snap = `$snapshot`
        if (snap != null) {
            Text(text = snap.trackingNumber, style = TextStyle(color = `$onSurface`, fontSize = 14.sp, fontWeight = FontWeight.Medium))
            // The status reuses the header's accent colour.
            Text(text = snap.status, style = TextStyle(color = `$accent`, fontSize = 12.sp))
            // The address is cut to its first 40 characters (take) and then capped at two lines.
            Text(text = snap.dropoffAddress.take(40), style = TextStyle(color = `$surfaceVariant`, fontSize = 11.sp), maxLines = 2)
        } else {
            // Shown only for a null snapshot, using the address row's surfaceVariant colour.
            Text(text = "Aktif iş yok", style = TextStyle(color = `$surfaceVariant`, fontSize = 13.sp))
        }
    }
}
