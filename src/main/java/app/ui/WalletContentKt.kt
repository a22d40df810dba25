/*
 * Draws the wallet home-screen widget with Glance: a rounded dark card titled in the accent
 * colour, showing the published balance as a formatted amount, or a muted placeholder line when no
 * balance is known yet. Its colours are fixed values rather than theme roles.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.theme.formatCurrencyValue

@Composable
fun WalletContent(balance: Double?) {
    // The same fixed colours as the active-job card.
    val accent = ColorProvider(Color(0xFFFF6F24))
    val onSurface = ColorProvider(Color.White)
    val surfaceVariant = ColorProvider(Color(0xFFCCCCDD))
    // Backdrop of the whole card; the title, amount and placeholder colours above are chosen to
    // read on it.
    val outerSurface = ColorProvider(Color(0xFF1A1A2E))

    // The background is painted before the 12dp padding, so the colour reaches the rounded edges
    // while the text sits inset.
    Column(
        modifier = GlanceModifier.fillMaxSize()
            .background(outerSurface)
            .cornerRadius(20.dp)
            .padding(12.dp)
    ) {
        Text(text = "Cüzdan", style = TextStyle(color = accent, fontSize = 13.sp, fontWeight = FontWeight.Bold))
        // Until the app has published a balance the widget says so instead of showing 0.
        if (balance != null) {
            // The amount goes through the shared currency formatter, so the widget matches figures
            // shown inside the app.
            Text(text = formatCurrencyValue(balance), style = TextStyle(color = onSurface, fontSize = 18.sp, fontWeight = FontWeight.Bold))
        } else {
            Text(text = "Bakiye bilgisi yok", style = TextStyle(color = surfaceVariant, fontSize = 13.sp))
        }
    }
}
