/*
 * Draws one small hint line in the theme's text colour with 12 dp padding, telling the user to
 * check that documents are valid and current because expired ones can lead to the application
 * being rejected.
 */
package app.auth2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.Theme

class DocumentsHintContent(
    private val theme: Theme
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Text(
            text = "💡 Belgelerin geçerli ve güncel olduğundan emin ol. Süresi dolmuş belgeler başvurunun reddedilmesine neden olabilir.",
            color = theme.colors.textColor,
            style = MaterialTheme.typography.bodySmall,
            modifier = Modifier.padding(12.dp)
        )
    }
}
