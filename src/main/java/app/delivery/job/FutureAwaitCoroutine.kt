package app.delivery.job

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

// Starts the card and suspends until its pending continuation is resumed, giving up after five seconds.
internal fun DeliveryListingCard.awaitFuture(): suspend CoroutineScope.() -> Unit = {
    withTimeout(5000L) {
        start()
        // State and continuation are set together under the lock so whoever resumes sees both.
        // After 5000 ms withTimeout cancels and runs the cancellation handler.
        suspendCancellableCoroutine<Unit> { continuation ->
            synchronized(lock) {
                state = 20
                pendingContinuation = continuation
            }
            continuation.invokeOnCancellation(androidx.concurrent.futures.p_2(this@awaitFuture, 3))
        }
    }
}
