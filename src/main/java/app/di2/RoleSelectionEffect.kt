package app.di2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class RoleSelectionEffect(
    private val skipDelay: Boolean,
    private val onRoleSelected: (OnboardingRole) -> Unit,
    private val roleState: MutableState<OnboardingRole?>,
) {
    suspend fun run() {
        // With nothing selected, it returns at once without waiting or calling back.
        val selected = roleState.value ?: return
        if (!skipDelay) {
            // Waits 240 ms before the callback unless skipDelay is set.
            delay(240)
        }
        onRoleSelected(selected)
    }
}
