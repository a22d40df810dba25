package com.fentazo.sadecekurye

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.di2.AppEntryPoint
import app.di2.OnboardingRole
import app.di2.RolePreferences
import app.profile.onboardingStore
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The session the root content ([callAppContent]) decides on: the chosen role, the roles whose
 * introduction was seen, and the session's token and membership.
 */
class AppSessionViewModel(application: Application) : AndroidViewModel(application) {

    /** Builds the view model for the application it is handed (MainActivity's creation callback). */
    interface Factory {
        fun create(application: Application): AppSessionViewModel
    }

    private val entryPoint = EntryPointAccessors.fromApplication(application, AppEntryPoint::class.java)
    val tokenManager = entryPoint.tokenManager()
    val membershipManager = entryPoint.membershipManager()
    val rolePreferences = RolePreferences(application)
    val onboardingPrefs = onboardingStore(application)

    val role: StateFlow<OnboardingRole?> = rolePreferences.roleFlow
    val seenRoles: StateFlow<Set<OnboardingRole>> = onboardingPrefs.seenRolesFlow

    fun selectRole(role: OnboardingRole?) = rolePreferences.setRole(role)

    /** Clears the tokens and goes back to the role choice. */
    fun signOut() {
        viewModelScope.launch { tokenManager.clearTokens() }
        rolePreferences.setRole(null)
    }
}
