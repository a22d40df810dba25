package app.coroutines

import app.ui.components.BugunInfo
import com.fentazo.sadecekurye.core.domain.model.CourierOnboarding

/**
 * The courier's application status page (B4): the onboarding record from
 * api/identity/couriers/me/onboarding, whether it is being fetched and why the last fetch failed.
 */
data class ApplicationStatusState(
    val isLoading: Boolean = false,
    val error: BugunInfo? = null,
    val onboarding: CourierOnboarding? = null,
)
