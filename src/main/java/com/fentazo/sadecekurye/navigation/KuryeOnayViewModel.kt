package com.fentazo.sadecekurye.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Success
import app.storage.PreferenceStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import provider.ApplicationRepository

/**
 * Whether the signed-in courier is approved (GET api/identity/couriers/me/onboarding), remembered
 * in [preferenceStore]. approvalFlag is false while a check runs.
 */
@HiltViewModel
class KuryeOnayViewModel @Inject constructor(
    @JvmField val complianceRepository: ApplicationRepository,
    @JvmField val preferenceStore: PreferenceStore,
) : ViewModel() {

    @JvmField
    val approvalFlag = MutableStateFlow(true)

    /** True while a check is in flight, so that a second request does not start another. */
    @JvmField
    var approved = false

    private var checkJob: Job? = null

    /**
     * For a courier session ([signedIn]) asks the server again; otherwise forgets the stored
     * approval.
     */
    fun refresh(signedIn: Boolean) {
        if (!signedIn) {
            checkJob?.cancel()
            preferenceStore.prefs.edit().remove("courier_approved").apply()
            preferenceStore.approvalStatus.value = false
            approvalFlag.value = true
            return
        }
        if (approved) return
        approved = true
        approvalFlag.value = false
        checkJob = viewModelScope.launch {
            try {
                val onboarding = complianceRepository.getOnboardingInfo()
                if (onboarding is Success && isActive) {
                    val isApproved = onboarding.data.isApproved
                    // Written only when it changed; the preference before the in-memory value.
                    if (preferenceStore.approvalStatus.value != isApproved) {
                        preferenceStore.prefs.edit().putBoolean("courier_approved", isApproved).apply()
                        preferenceStore.approvalStatus.value = isApproved
                    }
                }
            } finally {
                // On failure the stored approval stays as it was.
                approvalFlag.value = true
                approved = false
            }
        }
    }
}
