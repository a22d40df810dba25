package referral

import com.fentazo.sadecekurye.core.domain.model.ReferralStats
import state.ReferralState

/** The stats are being fetched. */
object LoadingState : ReferralState()

/** The courier's code, invitees and bonuses. */
data class LoadedState(val stats: ReferralStats) : ReferralState()

/** The fetch failed; the message is shown. */
data class ErrorState(val message: String) : ReferralState()
