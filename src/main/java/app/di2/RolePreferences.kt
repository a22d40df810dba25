/*
 * Stores the chosen onboarding role in a private SharedPreferences file and mirrors it in a
 * StateFlow, so observers read roleFlow while setRole updates both.
 */
package app.di2

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class RolePreferences(context: Context) {
    private val prefs: SharedPreferences = context.applicationContext.getSharedPreferences(
        "sadecekurye.role",
        Context.MODE_PRIVATE,
    )
    /**
     * A missing key, or a stored string matching no value in OnboardingRole.all, starts as null.
     */
    private val currentRole = MutableStateFlow<OnboardingRole?>(
        prefs.getString(KEY_CURRENT_ROLE, null)?.let { stored ->
            OnboardingRole.all.firstOrNull { it.value == stored }
        },
    )

    val roleFlow: StateFlow<OnboardingRole?> = currentRole.asStateFlow()

    fun setRole(role: OnboardingRole?) {
        prefs.edit {
            if (role == null) {
                remove(KEY_CURRENT_ROLE)
            } else {
                putString(KEY_CURRENT_ROLE, role.value)
            }
        }
        // Set right after edit queues the write, so observers see the role at once.
        currentRole.value = role
    }

    private companion object {
        private const val KEY_CURRENT_ROLE = "current_role"
    }
}
