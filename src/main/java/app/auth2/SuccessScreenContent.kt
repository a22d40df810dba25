/*
 * Draws the centered confirmation shown once an application is submitted: a check badge, a title,
 * a message that embeds the given contact address, an expected review time and one button. The
 * composable holds no state; pressing the button only calls onContinue, so the caller decides
 * where to go next.
 */
package app.auth2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.LocalSkTheme

/**
 * Başvuru başarıyla tamamlandığında gösterilen içerik.
 */
@Composable
fun SuccessScreenContent(contactAddress: String, onContinue: () -> Unit) {
    // Only the badge and icon take their colors from LocalSkTheme, while the texts use
    // MaterialTheme styles and colors, so the two themes must agree for the screen to look
    // consistent.
    val c = LocalSkTheme.current.colors
    Column(Modifier.fillMaxSize().padding(32.dp), verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {
        // The corner radius of 48dp is half of the 96dp side, which clips the box into a full
        // circle.
        Box(
            modifier = Modifier
                .size(96.dp)
                .clip(RoundedCornerShape(48.dp))
                .background(c.primary.copy(alpha = 0.12f)),
            contentAlignment = Alignment.Center,
        ) {
            // A null content description marks the icon as decorative, so accessibility services
            // skip it and the title text carries the meaning.
            Icon(Icons.Filled.CheckCircle, null, Modifier.size(56.dp), tint = c.primary)
        }
        Spacer(Modifier.height(16.dp))
        Text("Başvurun Alındı!", style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(8.dp))
        // contactAddress is inserted verbatim, so an empty value leaves a gap in the sentence.
        Text(
            "Ekibimiz belgelerini inceleyip en kısa sürede $contactAddress adresine dönüş yapacak.",
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            "Ortalama değerlendirme süresi: 1–3 iş günü",
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Spacer(Modifier.height(24.dp))
        Button(onClick = onContinue) { Text("Tamam") }
    }
}
