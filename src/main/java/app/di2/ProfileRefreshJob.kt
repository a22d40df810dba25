package app.di2

import android.content.Context
import app.auth.TokenManager
import app.sync.ProfileSync
import kotlinx.coroutines.CoroutineScope

// Suspend block that runs ProfileSync.refresh with the given context and token manager.
fun ProfileRefreshJob(context: Context, store: TokenManager): suspend CoroutineScope.() -> Unit = {
    ProfileSync.refresh(context, store)
}
