/*
 * Adds ProfileViewModel extensions that load the profile into mutableState or log out through
 * authRepository. ProfileLoadCoroutine is a suspend function object that runs one of them by kind:
 * 0 loads the profile, and any other value logs out.
 */
package app.profile

import app.result.ErrorResult
import app.result.Loading
import app.result.Success
import com.fentazo.sadecekurye.feature.profile.presentation.ProfileViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

private suspend fun ProfileViewModel.loadProfile() {
    // The flag is set and any earlier error cleared before the request, so a previous message does
    // not linger during a reload.
    mutableState.update { it.copy(isLoading = true, error = null) }
    // A Loading result changes nothing, which leaves isLoading true.
    when (val res = authRepository.getProfile()) {
        is Success -> mutableState.update { it.copy(profile = res.data, isLoading = false) }
        is ErrorResult -> mutableState.update { it.copy(error = res.message, isLoading = false) }
        is Loading -> Unit
    }
}

private suspend fun ProfileViewModel.logout() {
    authRepository.logout()
}

/** The profile's loads as a coroutine block for viewModelScope.launch: kind 0 loads the profile. */
class ProfileLoadCoroutine(
    private val viewModel: ProfileViewModel,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) viewModel.loadProfile() else viewModel.logout()
    }
}
