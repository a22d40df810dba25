/*
 * Drives phone sign-in with a one-time code in two steps. onRequestCode asks the repository to
 * send a code, and onSubmitLogin sends the phone with the typed code. Both first pass the phone
 * through PhoneFormatter.normalize and stop with a field error when it gives null. Each network
 * step runs in viewModelScope, and isLoading stays set until that step succeeds or fails.
 */
package com.fentazo.sadecekurye.feature.auth.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.LoginState
import app.result.ErrorResult
import app.result.Success
import app.util.PhoneFormatter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import provider.AuthRepository

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val authRepository: AuthRepository
) : ViewModel() {
    private val _uiState = MutableStateFlow(LoginState())
    val uiState = _uiState.asStateFlow()

    /** Applies [transform] to the form state (field edits and the phone/e-mail switch). */
    fun updateState(transform: (LoginState) -> LoginState) {
        _uiState.update(transform)
    }

    /** Asks the server to text a one-time code to the typed phone; isCodeSent opens the code field. */
    fun onRequestCode() {
        val normalized = PhoneFormatter.normalize(_uiState.value.phone)
        if (normalized == null) {
            _uiState.update { it.copy(phoneError = "Geçerli bir Türkiye cep numarası girin") }
            return
        }
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }
            // A Success carrying false counts as a failed send and shows a message. A result that
            // is neither Success nor ErrorResult only ends loading.
            when (val result = authRepository.requestOtp(normalized)) {
                is Success -> _uiState.update { it.copy(isCodeSent = result.data, isLoading = false, error = if (result.data) null else "Kod gönderilemedi") }
                is ErrorResult -> _uiState.update { it.copy(error = result.message, isLoading = false) }
                else -> _uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    fun onSubmitLogin() {
        val state = _uiState.value
        val normalized = PhoneFormatter.normalize(state.phone)
        if (normalized == null) {
            _uiState.update { it.copy(phoneError = "Geçerli bir Türkiye cep numarası girin") }
            return
        }

        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }
            try {
                // Reads the code from the state current at launch time. Success means only that
                // the call returned without throwing.
                authRepository.loginWithPhoneOtp(normalized, _uiState.value.otpCode)
                _uiState.update { it.copy(isAuthenticated = true, isLoading = false) }
            } catch (e: Exception) {
                // Any exception from the call ends here and is shown through AuthErrorMapper's
                // message instead of crashing the coroutine.
                val msg = AuthErrorMapper.toFriendlyMessage(e)
                _uiState.update { it.copy(error = msg, isLoading = false) }
            }
        }
    }
}
