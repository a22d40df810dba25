/*
 * Lays out one leaderboard entry as a single padded row inside a column-based card, reading only
 * fields of LeaderboardEntry and keeping no state of its own, so each recomposition with a new
 * entry simply redraws it. The rank and current-user flag go to a badge, the name and optional
 * plate sit in a stretching middle column, and the delivery count is stacked right-aligned at the
 * end.
 */
package app.compose.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.fentazo.sadecekurye.core.domain.model.LeaderboardEntry

/**
 * Card content of a leaderboard row: rank badge, name (tagged "SEN" for the current user),
 * optional vehicle plate and the delivery count on the right.
 */
@Composable
fun ColumnScope.RankRowCardContent(entry: LeaderboardEntry) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The badge receives the same isMe flag that decides below whether the "SEN" tag is shown.
        rankBadge(entry.rank, entry.isMe)

        // This weight comes from the enclosing Row's scope, so the middle column takes whatever
        // width the badge and count leave, which keeps the count pinned to the right edge.
        Column(modifier = Modifier.weight(1f)) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                Text(entry.fullName, style = MaterialTheme.typography.bodyMedium, fontWeight = FontWeight.SemiBold)
                if (entry.isMe) {
                    // Clip is applied before background so the primary fill follows the small
                    // shape's corners, and padding comes after background so the spacing lies
                    // inside the filled area.
                    Text(
                        "SEN",
                        style = MaterialTheme.typography.labelSmall,
                        fontWeight = FontWeight.Bold,
                        color = Color.White,
                        modifier = Modifier
                            .clip(MaterialTheme.shapes.small)
                            .background(MaterialTheme.colorScheme.primary)
                            .padding(horizontal = 5.dp, vertical = 1.dp),
                    )
                }
            }
            // A null plate adds no second line, leaving the column with only the name row.
            entry.vehiclePlate?.let {
                Text(it, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.outline)
            }
        }

        // End alignment lines up the count and its label on their right edges, whatever their
        // widths.
        Column(horizontalAlignment = Alignment.End) {
            Text(
                entry.deliveryCount.toString(),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
            )
            Text(
                "teslimat",
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.outline,
            )
        }
    }
}
