/*
 * Builds the widget's outer Glance column, which is tappable and has a background, for an optional
 * active-order snapshot. It then hands the inner text rows to ActiveJobContentLambda, passing the
 * snapshot and three of the four colour providers made here.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Column
import androidx.glance.layout.padding
import androidx.glance.unit.ColorProvider
import androidx.glance.layout.fillMaxSize

@Composable
fun ActiveJobContent(snapshot: ActiveOrderSnapshot?) {
    val accent = ColorProvider(Color(0xFFFF6F24))
    val onSurface = ColorProvider(Color.White)
    val surfaceVariant = ColorProvider(Color(0xFFCCCCDD))
    val outerSurface = ColorProvider(Color(0xFF1A1A2E))

    // Tapping the widget opens the app through its "active" deep link.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("sadecekurye://active"))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // Padding comes last, so it insets only the children; the background, rounded corners and tap
    // target cover the whole widget.
    Column(
        modifier = GlanceModifier.fillMaxSize()
            .background(outerSurface)
            .cornerRadius(20.dp)
            .clickable(actionStartActivity(intent))
            .padding(12.dp)
    ) {
        // with(...) makes the helper the receiver, so its ColumnScope extension invoke() runs
        // inside this Column; a null snapshot is passed through and handled there.
        with(ActiveJobContentLambda(accent, snapshot, onSurface, surfaceVariant)) { invoke() }
    }
}
