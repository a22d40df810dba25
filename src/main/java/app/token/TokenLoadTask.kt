package app.token

import app.auth.TokenManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that reads the stored access token once (NavHostContent2 runs it with runBlocking
 * for the first value of tokenFlow). [kind] is the case id of the merged lambda it stands for;
 * 1, the only case, is this token read.
 */
class TokenLoadTask(
    private val tokenManager: TokenManager,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? = tokenManager.loadToken()
}
