/*
 * Picks the row composable for one lazy-list item from an integer type code and casts the untyped
 * item and the shared context to what that row expects. If a caller passes mismatched data, the
 * cast throws a ClassCastException.
 */
package referral

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.chat.session.ChatBubble
import app.jobs.ui.JobCard
import com.fentazo.sadecekurye.core.domain.model.ChatMessage
import com.fentazo.sadecekurye.core.domain.model.JobListing
import com.fentazo.sadecekurye.core.domain.model.ReferralInvitee
import com.fentazo.sadecekurye.core.domain.model.ReferralStats

// type 0: referral invitees, 1: job listings, otherwise: chat messages
@Suppress("UNCHECKED_CAST")
@Composable
internal fun LazyItemScope.renderLazyItem(type: Int, items: List<*>, index: Int, ctx: Any?) {
    when (type) {
        0 -> InviteeRow(invitee = items[index] as ReferralInvitee, unlockThreshold = (ctx as ReferralStats).unlockThreshold)
        // The listing is captured so that the card's argument-less click can pass it to the
        // context callback.
        1 -> run { val onClick = ctx as (JobListing) -> Unit; val listing = items[index] as JobListing; JobCard(listing, { onClick(listing) }) }
        else -> ChatBubble(chatMessage = items[index] as ChatMessage, currentRole = ctx as String)
    }
}
