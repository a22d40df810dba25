/*
 * Provides a row-scoped composable lambda for a photo button's content, showing an outlined camera
 * icon, an 8 dp spacer and a fixed text label in the caller's Row.
 */
package app.activejob.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Camera
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object TakePhotoButtonContent {
    /**
     * This type has no parentheses but is the same RowScope receiver lambda type as the
     * parenthesized form used by the other button contents.
     */
    val content: @Composable RowScope.() -> Unit = {
        Icon(Icons.Outlined.Camera, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text("Teslim fotoğrafı çek")
    }
}
