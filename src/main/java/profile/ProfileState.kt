package profile

import com.fentazo.sadecekurye.core.domain.model.UserProfile

/** The profile screen: the signed-in user's profile, a load in flight, the last error, signed out. */
data class ProfileState(
    val profile: UserProfile?,
    val isLoading: Boolean,
    val error: String?,
    val loggedOut: Boolean = false,
)
