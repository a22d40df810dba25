/*
 * Keeps the profile screen's state. ProfileLoadCoroutine fills it at start and on refresh, and
 * logout clears the profile and sets loggedOut. deleteAccount shows loading while the server
 * checks the password, then logs out on success.
 */
package com.fentazo.sadecekurye.feature.profile.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.profile.ProfileLoadCoroutine
import profile.ProfileState
import provider.AuthRepository
import app.result.ErrorResult
import app.result.Loading
import app.result.Success
import kotlinx.coroutines.flow.update

@HiltViewModel
class ProfileViewModel @Inject constructor(
    val authRepository: AuthRepository
) : ViewModel() {

    val mutableState = MutableStateFlow(ProfileState(null, false, null))
    val state: StateFlow<ProfileState> = mutableState.asStateFlow()

    init {
        viewModelScope.launch(block = ProfileLoadCoroutine(this, null, 0))
    }

    /**
     * Invokes the load block directly with viewModelScope as receiver. The caller therefore
     * suspends until the load finishes, instead of a new coroutine being started.
     */
    suspend fun refresh() = ProfileLoadCoroutine(this, null, 0).invoke(viewModelScope)

    /** Forgets the session's tokens; the screen leaves on loggedOut. */
    suspend fun logout() {
        authRepository.logout()
        mutableState.update { it.copy(profile = null, loggedOut = true) }
    }

    /** Deletes the account after the password is confirmed by the server, then signs out. */
    suspend fun deleteAccount(password: String) {
        mutableState.update { it.copy(isLoading = true, error = null) }
        when (val result = authRepository.deleteAccount(password)) {
            is Success -> {
                mutableState.update { it.copy(isLoading = false) }
                // isLoading is cleared first, and then logout forgets the tokens and sets
                // loggedOut. On ErrorResult the user stays signed in and the message is shown.
                logout()
            }
            is ErrorResult -> mutableState.update { it.copy(isLoading = false, error = result.message) }
            is Loading -> Unit
        }
    }

}
