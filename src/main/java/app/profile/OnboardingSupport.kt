package app.profile

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.di2.OnboardingRole
import app.onboarding.OnboardingPrefs
import app.theme.Theme

/** The role's own theme: the courier's for [OnboardingRole.Courier], the customer's otherwise. */
fun accentFor(role: OnboardingRole): Theme =
    if (role == OnboardingRole.Courier) Theme.COURIER_THEME else Theme.CUSTOMER_THEME

/**
 * The app's one [OnboardingPrefs] (kept in [OnboardingPrefs.INSTANCE]), on the SharedPreferences
 * file "sadecekurye.onboarding".
 */
fun onboardingStore(context: Context): OnboardingPrefs =
    OnboardingPrefs.INSTANCE ?: synchronized(OnboardingPrefs) {
        OnboardingPrefs.INSTANCE ?: OnboardingPrefs(
            context.applicationContext.getSharedPreferences("sadecekurye.onboarding", Context.MODE_PRIVATE),
        ).also { OnboardingPrefs.INSTANCE = it }
    }

/** [onboardingStore] for the composition's context. */
@Composable
fun rememberOnboardingStore(): OnboardingPrefs {
    val context = LocalContext.current
    return remember(context) { onboardingStore(context) }
}
