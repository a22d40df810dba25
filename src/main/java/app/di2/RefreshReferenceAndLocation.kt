package app.di2

import android.content.Context
import app.auth.TokenManager
import app.sync.ProfileSync
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The refresh StartupNavigator launches before it goes to "main" (variant 1 from the profile,
 * 2 from the application status): the courier's approval is read again.
 */
class RefreshReferenceAndLocation(
    private val context: Context,
    private val tokens: TokenManager,
    private val completion: Continuation<*>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ProfileSync.refresh(context, tokens)
}
