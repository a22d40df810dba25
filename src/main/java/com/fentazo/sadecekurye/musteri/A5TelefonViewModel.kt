package com.fentazo.sadecekurye.musteri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.delivery.PhoneVerificationState
import app.result.ErrorResult
import app.result.Loading
import app.result.Success
import app.ui.components.BugunInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import phone.PhoneFormatter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import provider.AuthRepository

@HiltViewModel
class A5TelefonViewModel @Inject constructor(
    private val authRepository: AuthRepository,
) : ViewModel() {
    /**
     * When false, both sending and verifying set AgYok and make no network call.
     */
    private var otpAllowed = true

    private val _uiState = MutableStateFlow(PhoneVerificationState(phones = "", code = ""))
    val uiState = _uiState.asStateFlow()

    private var job: Job? = null

    private fun clearError() {
        // The countdown restarts at 60 seconds before the job is started.
        _uiState.update { it.copy(remainingSeconds = 60)  }
        startPolling()
    }

    private fun startPolling() {
        // Keeps at most one active job; a repeat call while it runs is ignored.
        if (job?.isActive == true) return
        job = viewModelScope.launch {
            suspendTaskLambda()
        }
    }

    override fun onCleared() {
        job?.cancel()
        job = null
    }

    private suspend fun sendOtp(digits: String): Boolean {
        if (!otpAllowed) {
            _uiState.update { it.copy(errorType = BugunInfo.AgYok) }
            return false
        }
        // sending is cleared after the call whatever the result, and earlier errors are removed
        // first.
        _uiState.update { it.copy(sending = true, errorType = null, codeError = null) }
        val result = authRepository.requestOtp(digits)
        _uiState.update { it.copy(sending = false) }
        when (result) {
            is ErrorResult -> {
                // HTTP 400 is shown as a field message on the phone number, not as a general
                // error.
                if (result.code == 400) {
                    _uiState.update { state ->
                        state.copy(
                            codeError = "Telefon numarasını 5 ile başlayacak şekilde girin.",
                        )
                    }
                } else {
                    _uiState.update { it.copy(errorType = BugunInfo.toErrorKind(result.message,result.code, otpAllowed = otpAllowed)) }
                }
                return false
            }
            // Loading and a false Success both count as a failed send.
            Loading -> return false
            is Success -> if (!result.data) {
                _uiState.update { it.copy(errorType = BugunInfo.SunucuHatasi) }
                return false
            }
        }

        return true
    }

    fun verifyCode() {
        val current = _uiState.value
        // Requires exactly six characters and no verification in progress or lock.
        if (current.code.length != 6 || current.verifying || current.isLocked) return
        val normalized = PhoneFormatter.normalize(current.phones) ?: return
        if (!otpAllowed) {
            _uiState.update { it.copy(errorType = BugunInfo.AgYok) }
            return
        }
        viewModelScope.launch {
            phoneVerificationAction(this@A5TelefonViewModel, normalized, 0)
        }
    }

    fun submitPhone() {
        // Marked touched before validation so field errors show even when the submit is rejected.
        _uiState.update { it.copy(phoneTouched = true) }
        val current = _uiState.value
        if ( PhoneFormatter.parse(current.phones) == null || current.sending || current.incomplete) {
            return
        }
        val normalized = PhoneFormatter.normalize(current.phones) ?: return
        viewModelScope.launch {
            phoneVerificationAction(this@A5TelefonViewModel, normalized, 1)
        }
    }

    companion object
}
