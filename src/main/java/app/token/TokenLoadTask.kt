package app.token

import app.auth.TokenManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that reads once whether an access token is stored (NavHostContent2 runs it with
 * runBlocking for the first value of tokenFlow). [kind] is the case id of the merged lambda it
 * stands for; 1, the only case, is this read.
 */
class TokenLoadTask(
    private val tokenManager: TokenManager,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = tokenManager.loadToken() != null
}
