/*
 * Wraps one LeaderboardEntry for use inside a lazy list: its invoke extension on LazyItemScope
 * draws a divider padded 8 dp vertically, the "Senin sıran" label in the labelSmall style and an 8
 * dp spacing call, then hands the entry to rankRow.
 */
package app.compose.content

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.spacing.SpacerHelper
import com.fentazo.sadecekurye.core.domain.model.LeaderboardEntry

class LeaderboardEntryItem(val entry: LeaderboardEntry) {
    // Separator, label and the current user's own rank row
    @Composable
    fun LazyItemScope.invoke() {
        HorizontalDivider(Modifier.padding(vertical = 8.dp))
        Text("Senin sıran", style = MaterialTheme.typography.labelSmall)
        SpacerHelper.space(8.dp, Modifier)
        rankRow(entry)
    }
}
