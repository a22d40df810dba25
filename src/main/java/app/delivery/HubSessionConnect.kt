package app.delivery

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Opens the tracking hub for the session and joins the order's (and, when given, the courier's)
 * group: HubConnectCoroutine's first case, run in the caller's coroutine.
 */
@Suppress("UNCHECKED_CAST")
suspend fun HubSessionManager.connect(orderId: String, courierId: String?) = coroutineScope {
    (HubConnectCoroutine(this@connect, orderId, courierId, null) as suspend CoroutineScope.() -> Unit).invoke(this)
}
