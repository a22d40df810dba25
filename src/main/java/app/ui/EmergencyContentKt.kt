/*
 * Renders the emergency widget face: a full-size rounded box in a danger colour with white labels
 * centred on it. Tapping anywhere on the box starts the app with a custom-scheme view intent.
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
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.unit.ColorProvider

@Composable
fun EmergencyContent() {
    val danger = ColorProvider(Color(0xFFE74C3C))
    val onDanger = ColorProvider(Color.White)

    // DeepLinkParser turns this custom-scheme URI into its host, "emergency", as the payload. The
    // new-task flag is needed because the activity is started from a widget, outside any existing
    // activity task.
    val deepLinkIntent = Intent(Intent.ACTION_VIEW, Uri.parse("sadecekurye://emergency"))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    Box(
        modifier = GlanceModifier
            .fillMaxSize()
            .background(danger)
            .cornerRadius(20.dp)
            .clickable(actionStartActivity(deepLinkIntent))
            .padding(12.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The label column gets the white colour so the text stands out on the danger background.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            content = ScreenComposableLambda.emergencyLabels(onDanger),
        )
    }
}
