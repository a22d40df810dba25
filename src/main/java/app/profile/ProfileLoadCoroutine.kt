package app.profile

import app.result.ErrorResult
import app.result.Loading
import app.result.Success
import com.fentazo.sadecekurye.feature.profile.presentation.ProfileViewModel

private suspend fun ProfileViewModel.loadProfile() {
    // Clear any earlier error first so an old message isn't shown next to a fresh result.
    _state.update { it.copy(isLoading = true, error = null) }
    // A Loading result changes nothing, so isLoading stays true.
    when (val res = profileRepository.getProfile()) {
        is Success -> _state.update { it.copy(profile = res.data, isLoading = false) }
        is ErrorResult -> _state.update { it.copy(error = res.message, isLoading = false) }
        is Loading -> Unit
    }
}

private suspend fun ProfileViewModel.logout() {
    profileRepository.logout()
}
