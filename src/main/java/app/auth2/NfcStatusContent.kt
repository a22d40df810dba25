/*
 * Shows an NFC icon, a fixed gap and a status label, where the label text is picked by a shared
 * mutable boolean that another part of the screen sets once the ID card has been read.
 */
package app.auth2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Nfc
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Reading nfcVerified.value inside invoke subscribes this composition to that state, so flipping
 * the flag redraws the label without rebuilding the class.
 */
private class NfcStatusContent(private val nfcVerified: MutableState<Boolean>) : ComposableFun<RowScope> {
    @Composable
    override fun invoke() {
        // The null content description leaves the icon silent for accessibility services, and the
        // Text beside it carries the status.
        Icon(Icons.Filled.Nfc, null, Modifier.size(24.dp))
        Spacer(Modifier.width(8.dp))
        Text(
            if (nfcVerified.value) "✓ Kimlik Doğrulandı" else "TC Kimlik Kartını NFC ile Okut",
            style = MaterialTheme.typography.titleSmall
        )
    }
}
