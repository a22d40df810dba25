/*
 * Checks two preference-backed stores. The first is RolePreferences, whose roleFlow starts from
 * the role saved in its preferences file. The second is the shared store from onboardingStore,
 * whose seenRolesFlow holds the roles whose intro was marked seen. After each write a new store is
 * built, to show that the value is read back from the file and not only held in memory.
 */
package app.di2

import android.app.Application
import android.content.Context
import app.onboarding.OnboardingPrefs
import app.profile.onboardingStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoleAndOnboardingPrefsTest {

    /**
     * A getter, so each use asks Robolectric for the current application.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun theStoredRoleIsReadBackAndAnUnknownOrClearedRoleReadsAsNone() {
        val preferences = RolePreferences(context)
        assertNull(preferences.roleFlow.value)

        preferences.setRole(OnboardingRole.Courier)
        assertEquals(OnboardingRole.Courier, preferences.roleFlow.value)
        // A second instance, built after setRole, reads the saved role back.
        assertEquals(OnboardingRole.Courier, RolePreferences(context).roleFlow.value)

        // A value that names no role (an older build's, say) starts as no role.
        context.getSharedPreferences("sadecekurye.role", Context.MODE_PRIVATE).edit()
            .putString("current_role", "bayi").commit()
        // A stored string that matches no role is read as no role instead of failing.
        assertNull(RolePreferences(context).roleFlow.value)

        preferences.setRole(null)
        assertNull(preferences.roleFlow.value)
        assertNull(RolePreferences(context).roleFlow.value)
    }

    @Test
    fun theIntroIsMarkedSeenPerRoleAndSurvivesANewStore() {
        // Resetting INSTANCE drops the cached store, so the next onboardingStore call builds a new
        // one from the preferences.
        OnboardingPrefs.INSTANCE = null
        val store = onboardingStore(context)
        assertEquals(emptySet<OnboardingRole>(), store.seenRolesFlow.value)

        store.markSeen(OnboardingRole.Courier)
        // Marking the same role twice leaves a single entry, because seenRolesFlow holds a set.
        store.markSeen(OnboardingRole.Courier)
        assertEquals(setOf(OnboardingRole.Courier), store.seenRolesFlow.value)
        // The app shares one store.
        assertEquals(store, onboardingStore(context))

        OnboardingPrefs.INSTANCE = null
        // The cache was dropped again, so this value can only come from the preferences file.
        assertEquals(setOf(OnboardingRole.Courier), onboardingStore(context).seenRolesFlow.value)
    }
}
