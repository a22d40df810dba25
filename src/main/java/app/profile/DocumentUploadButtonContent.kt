/*
 * Lays out an upload button's row content: an 18.dp upload icon, a 4.dp gap, then a label whose
 * text depends on isReplacement.
 */
package app.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.UploadFile
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun androidx.compose.foundation.layout.RowScope.DocumentUploadButtonContent(isReplacement: Boolean) {
    // The icon has a null contentDescription, so the text label alone describes the button.
    Icon(Icons.Filled.UploadFile, contentDescription = null, modifier = Modifier.size(18.dp))
    Spacer(Modifier.width(4.dp))
    Text(if (isReplacement) "Değiştir" else "Yükle")
}
