package app.delivery

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Runs a refresh block (as app.di2.ProfileRefreshJob builds it) and returns once it has finished. */
suspend fun (suspend CoroutineScope.() -> Unit).refetch() {
    coroutineScope { this@refetch(this) }
}
