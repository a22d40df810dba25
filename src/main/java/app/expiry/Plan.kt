package app.expiry

import app.membership.SubscriptionState

/**
 * A paid membership plan: BasicExpiry or ProExpiry, each valid until its expiresAt (epoch ms;
 * Long.MAX_VALUE when the token names no end).
 */
abstract class Plan : SubscriptionState()
