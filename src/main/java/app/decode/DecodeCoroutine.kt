/*
 * Runs decodeSync while holding a semaphore permit, which bounds how many decodes run
 * concurrently; the permit is released in finally even if decoding fails or is cancelled.
 */
package app.decode

import app.request.FetchRequest
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext

class DecodeCoroutine(
    val source: Source,
    val options: FetchRequest,
    val dispatcher: Semaphore,
    val decoder: ButtonTexts,
) : Decoder {

    override suspend fun decode(): DecodeResult {
        dispatcher.acquire()
        try {
            // EmptyCoroutineContext adds nothing, so decodeSync runs in the caller's context.
            return withContext(EmptyCoroutineContext) {
                decodeSync()
            }
        } finally {
            dispatcher.release()
        }
    }
}
