package app.membership

import app.expiry.BasicExpiry
import app.expiry.Plan
import app.expiry.ProExpiry

/**
 * The membership read from the signed-in token: SignedOut (no token), Free, or a paid Plan
 * (Basic, Pro) with its end time.
 */
abstract class SubscriptionState {

    object SignedOut : SubscriptionState() {
        override fun toString(): String = "SignedOut"
    }

    object Free : SubscriptionState() {
        override fun toString(): String = "Free"
    }

    companion object {
        /** The basic plan, until [expiresAt] (epoch ms). */
        @JvmStatic
        fun Basic(expiresAt: Long): Plan = BasicExpiry(expiresAt)

        /** The pro plan, until [expiresAt] (epoch ms). */
        @JvmStatic
        fun Pro(expiresAt: Long): Plan = ProExpiry(expiresAt)
    }
}
