/*
 * Same layout as CheckedStatusButtonContent, differing only in the bold label "TESLİM EDİLDİ"
 * after the 20dp check-circle icon and 8dp gap.
 */
package tracking.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The RowScope receiver lets this lambda be passed directly as a button's content, and the null
 * content description leaves the icon unannounced by accessibility services.
 */
val CheckedStatusButtonContentSecond: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.CheckCircle, contentDescription = null, modifier = Modifier.size(20.dp))
    Spacer(Modifier.width(8.dp))
    Text("TESLİM EDİLDİ", fontWeight = FontWeight.Bold)
}
