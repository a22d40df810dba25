/*
 * Effect block that passes the selected role to the callback, after a pause unless skipDelay is
 * set.
 */
package app.di2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class RoleSelectionEffect(
    private val skipDelay: Boolean,
    private val onRoleSelected: (OnboardingRole) -> Unit,
    private val roleState: MutableState<OnboardingRole?>,
) : suspend (CoroutineScope) -> Unit {
    /** The block of the LaunchedEffect keyed on the selected role. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // The role is read before the 240 ms delay, so a change during it is not reported; null
        // reports nothing.
        val selected = roleState.value ?: return
        if (!skipDelay) {
            delay(240)
        }
        onRoleSelected(selected)
    }
}
