/*
 * Supplies a row-scoped composable lambda for a map button's content: an outlined location icon,
 * an 8 dp spacer and a fixed label, placed left to right by the caller's Row.
 */
package app.activejob.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object OpenMapButtonContent {
    /**
     * The gap here is 8 dp, while the call button content uses 6 dp; the null content description
     * leaves the icon unannounced.
     */
    val content: @Composable (RowScope.() -> Unit) = {
        Icon(Icons.Outlined.LocationOn, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text("Canlı haritada aç")
    }
}
