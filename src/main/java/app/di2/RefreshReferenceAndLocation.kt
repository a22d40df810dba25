package app.di2

import android.content.Context
import app.auth.TokenManager
import app.sync.ProfileSync
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The work StartupNavigator launches before it goes to "main": from the profile (variant 1) the
 * courier's approval is read again; from the application status (variant 2, its "Çıkış yap") the
 * session ends.
 */
class RefreshReferenceAndLocation(
    private val context: Context,
    private val tokens: TokenManager,
    private val completion: Continuation<*>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        if (variant == 2) tokens.clearTokens() else ProfileSync.refresh(context, tokens)
}
