/*
 * Supplies a reusable row-scoped composable lambda for a call button's content, laying out an
 * outlined call icon, a 6 dp gap and a fixed text label in the caller's Row.
 */
package app.activejob.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Call
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object CallButtonContent {
    /**
     * The icon has a null content description, so accessibility services read only the label text.
     */
    val content: @Composable (RowScope.() -> Unit) = {
        Icon(Icons.Outlined.Call, contentDescription = null)
        Spacer(Modifier.width(6.dp))
        Text("Ara")
    }
}
