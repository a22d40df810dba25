/*
 * Draws one referral invitee as a card row with a status icon, the invitee's name over a caption,
 * and, for pending invitees, a short progress bar toward the delivery threshold. The status string
 * alone decides which of these parts appear, and the caller supplies unlockThreshold.
 */
@file:JvmName("ReferralScreenKt")
@file:JvmMultifileClass

package referral

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.HelpOutline
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.fentazo.sadecekurye.core.domain.model.ReferralInvitee

@Composable
internal fun InviteeRow(invitee: ReferralInvitee, unlockThreshold: Int) {
    Card {
        Row(
            Modifier.fillMaxWidth().padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Only the exact string "Unlocked" counts as unlocked. Any other value, including
            // "Pending", gets the help icon, the other tint and the delivery-count caption.
            val unlocked = invitee.status == "Unlocked"
            Icon(
                if (unlocked) Icons.Filled.CheckCircle else Icons.AutoMirrored.Outlined.HelpOutline,
                contentDescription = null,
                tint = if (unlocked) Color(0xFF2E7D32) else Color(0xFFF9A825)
            )
            // weight(1f) gives the text column the space left after the icon and any progress bar,
            // so a long name does not push the bar off the row.
            Column(Modifier.weight(1f)) {
                Text(invitee.fullName, style = MaterialTheme.typography.bodyMedium)
                Text(
                    if (unlocked) "Bonus kazan\u0131ld\u0131"
                    else "${invitee.deliveryCount}/$unlockThreshold teslimat",
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            if (invitee.status == "Pending") {
                // Float division gives fractional progress. For example, 3 deliveries against a
                // threshold of 5 yields 0.6, where integer division would give 0.
                LinearProgressIndicator(
                    progress = { invitee.deliveryCount.toFloat() / unlockThreshold },
                    modifier = Modifier.width(60.dp)
                )
            }
        }
    }
}
