package app.expiry

import app.auth.TokenManager
import app.membership.SubscriptionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The membership of the signed-in user, as the token's claims say (sub_tier "basic"/"pro" with
 * sub_exp in epoch seconds, anything else Free, no token SignedOut); [expiryState] is what the app
 * reads. Both follow the token as it changes.
 */
class MembershipManager(val tokenManager: TokenManager) {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    val membership = MutableStateFlow<SubscriptionState>(SubscriptionState.SignedOut)

    val expiryState: StateFlow<SubscriptionState> = membership.asStateFlow()

    init {
        scope.launch {
            tokenManager.connectionState.collect { token -> membership.value = stateOf(token) }
        }
    }

    companion object {
        /**
         * Reads the membership from a token's claims, as DispatchingCollector (kind 8) does:
         * sub_tier "basic" or "pro" gives that plan until sub_exp (seconds, as a number or a
         * string; no sub_exp means no end), any other tier or an unreadable token gives Free.
         */
        @JvmStatic
        fun stateOf(token: String?): SubscriptionState {
            if (token == null) return SubscriptionState.SignedOut
            val json = TokenManager.claimsOf(token) ?: return SubscriptionState.Free
            val tier = json.optString("sub_tier", "free")
            val expSeconds = json.optString("sub_exp").toLongOrNull()
                ?: json.optLong("sub_exp", Long.MAX_VALUE)
            val expiresAt = if (expSeconds != Long.MAX_VALUE) expSeconds * 1000L else Long.MAX_VALUE
            if (tier == "basic") return SubscriptionState.Basic(expiresAt)
            if (tier == "pro") return SubscriptionState.Pro(expiresAt)
            return SubscriptionState.Free
        }
    }
}
