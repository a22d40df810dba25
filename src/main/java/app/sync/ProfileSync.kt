package app.sync

import android.content.Context
import app.auth.TokenManager
import app.di2.AppEntryPoint
import app.result.Success
import app.storage.PreferenceStore
import dagger.hilt.android.EntryPointAccessors

/** Re-reads the signed-in courier's approval after a step that may have changed it. */
object ProfileSync {
    /**
     * Asks the back end (api/identity/couriers/me/onboarding) whether the courier is approved and
     * stores the answer where the start reads it ("courier_approved", as KuryeOnayViewModel does).
     * Without a token, or when the request fails, the stored approval stays as it was.
     */
    suspend fun refresh(context: Context, tokens: TokenManager) {
        if (tokens.loadToken() == null) return
        val repository = EntryPointAccessors.fromApplication(context.applicationContext, AppEntryPoint::class.java).applicationRepository()
        val onboarding = repository.getOnboardingInfo()
        if (onboarding is Success) {
            PreferenceStore(context).prefs.edit().putBoolean("courier_approved", onboarding.data.isApproved).apply()
        }
    }
}
