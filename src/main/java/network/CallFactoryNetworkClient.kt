/*
 * Runs a query as an enqueued call. f builds the request, and the coroutine suspends until the
 * callback resumes it. block then reads the converted response, and the response is closed
 * afterwards.
 */
package network

import a.e
import a.f
import kotlinx.coroutines.suspendCancellableCoroutine

@JvmInline
internal value class CallFactoryNetworkClient(
    val callFactory: x9.w_2
) {
    suspend fun <R> a(
        query: z3.p_2,
        block: suspend (z3.q_2) -> R
    ): R {
        val request = f(query)
        val call = callFactory.b(request)
        val response = suspendCancellableCoroutine<x9.c0_2> { continuation ->
            // One object is both the enqueue callback and the cancellation handler.
            val callback = c_2(0, call, continuation)
            call.d(callback)
            continuation.invokeOnCancellation(callback)
        }

        // use closes the response even when block throws.
        return response.use {
            block(e(it))
        }
    }
}
