/*
 * Fills a button row with either a small progress spinner or the register label. RegisterState is
 * read through a Compose State, so a change in isLoading swaps the two during recomposition.
 */
package app.auth2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class RegisterButtonContent(private val uiState: State<RegisterState>) {
    /**
     * rowScope is taken only to match a RowScope call shape and is never read.
     */
    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") rowScope: RowScope) {
        if (uiState.value.isLoading) {
            // The spinner uses onPrimary with a thin 2dp stroke at the same 24dp scale as an icon.
            CircularProgressIndicator(modifier = Modifier.size(24.dp), color = MaterialTheme.colorScheme.onPrimary, strokeWidth = 2.dp)
        } else {
            Text("Kayıt Ol", style = MaterialTheme.typography.titleMedium)
        }
    }
}
