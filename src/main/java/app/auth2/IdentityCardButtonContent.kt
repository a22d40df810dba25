/*
 * Fills a button's row with an icon and a label that reflect the NFC identity card check. When
 * state.nfcVerified is true, it shows a check icon and a "verified" message. When it is false, it
 * shows a document icon and a prompt to verify the card with NFC.
 */
package app.auth2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Description
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class IdentityCardButtonContent(
        private val state: KuryeBasvuruState
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Icon(
                imageVector = if (state.nfcVerified) Icons.Filled.CheckCircle else Icons.Filled.Description,
                contentDescription = null
        )
        // This leaves an 8 dp gap between the icon and the label.
        Spacer(Modifier.width(8.dp))
        Text(
                text = if (state.nfcVerified)
                    "✓ Kimlik Kartı Doğrulandı"
                else
                    "TC Kimlik Kartını NFC ile Doğrula"
        )
    }
}
