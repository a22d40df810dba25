package app.expiry

import app.auth.TokenManager
import app.membership.SubscriptionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The membership of the signed-in user. [membership] is what the token's claims say (sub_tier
 * "basic"/"pro" with sub_exp in epoch seconds, anything else Free, no token SignedOut);
 * [expiryState] is what the app goes by: the same, except that a plan whose end has passed counts
 * as Free. Both follow the token as it changes.
 */
class MembershipManager(val tokenManager: TokenManager) {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    val membership = MutableStateFlow<SubscriptionState>(SubscriptionState.SignedOut)

    private val expiry = MutableStateFlow<SubscriptionState>(SubscriptionState.SignedOut)

    val expiryState: StateFlow<SubscriptionState> = expiry.asStateFlow()

    init {
        scope.launch {
            tokenManager.connectionState.collect { token -> membership.value = stateOf(token) }
        }
        scope.launch {
            membership.collectLatest { state ->
                val end = endOf(state)
                if (end == null || end == Long.MAX_VALUE) {
                    expiry.value = state
                    return@collectLatest
                }
                val left = end - System.currentTimeMillis()
                if (left <= 0) {
                    expiry.value = SubscriptionState.Free
                    return@collectLatest
                }
                expiry.value = state
                // The plan runs out while the app is open: fall back to Free at its end.
                delay(left)
                expiry.value = SubscriptionState.Free
            }
        }
    }

    companion object {
        /** The end of a paid plan (epoch ms), null for any other state. */
        @JvmStatic
        fun endOf(state: SubscriptionState): Long? = when (state) {
            is BasicExpiry -> state.expiresAt
            is ProExpiry -> state.expiresAt
            else -> null
        }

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
