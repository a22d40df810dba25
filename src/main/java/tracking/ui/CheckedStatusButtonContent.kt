/*
 * Button row content showing a 20dp check-circle icon, an 8dp gap and the bold label "ALINDI".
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
 * The RowScope receiver matches a Material3 button's content slot, and the icon has no content
 * description, so screen readers rely on the text.
 */
val CheckedStatusButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.CheckCircle, contentDescription = null, modifier = Modifier.size(20.dp))
    Spacer(Modifier.width(8.dp))
    Text("ALINDI", fontWeight = FontWeight.Bold)
}
