/*
 * Drives phone verification in two steps, entering a number and then a six-digit code, with all
 * state kept in one PhoneVerificationState flow. Input handlers filter digits and clear errors.
 * submitPhone, tekrarGonder and verifyCode check the state, then pass the normalized number, a
 * variant and this view model to PhoneVerificationAction. sendOtp calls the repository and maps
 * each outcome to an error field. A separate ticker job counts the resend cooldown and the lock
 * down once a second, and otpAllowed, set on connectivity changes, stops sending and verifying
 * while offline.
 */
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
import app.util.PhoneFormatter
import app.util.parse
import app.delivery.PhoneVerificationAction
import app.delivery.VerificationStep
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import provider.AuthRepository

@HiltViewModel
class A5TelefonViewModel @Inject constructor(
    val authRepository: AuthRepository,
) : ViewModel() {
    /**
     * Checked before sending or verifying. When false, those paths set the AgYok error instead of
     * calling the server.
     */
    var otpAllowed = true

    private val _uiState = MutableStateFlow(
        PhoneVerificationState(
            step = VerificationStep.Phone, phones = "", commercialConsent = false, phoneTouched = false,
            code = "", sending = false, verifying = false, incomplete = false, errorType = null,
            codeError = null, phoneServerError = null, remainingSeconds = 0, wrongAttempts = 0,
            lockRemainingSeconds = 0, verified = false,
        )
    )
    val uiState = _uiState.asStateFlow()

    /**
     * The countdown ticker. startPolling keeps at most one running at a time.
     */
    private var job: Job? = null

    fun clearError() {
        // Sets a 60-second resend cooldown and makes sure the ticker is running to count it down.
        _uiState.update { it.copy(remainingSeconds = 60)  }
        startPolling()
    }

    fun startPolling() {
        // An active ticker already reads the new values on each tick, so no second one is started.
        if (job?.isActive == true) return
        job = viewModelScope.launch {
            suspendTaskLambda()
        }
    }

    override fun onCleared() {
        job?.cancel()
        job = null
    }

    /**
     * Returns true only when the request succeeds and the server answers true; every other outcome
     * returns false. Example: an ErrorResult with code 400 sets phoneServerError on the number
     * field, while any other code goes to errorType.
     */
    suspend fun sendOtp(digits: String): Boolean {
        if (!otpAllowed) {
            _uiState.update { it.copy(errorType = BugunInfo.AgYok) }
            return false
        }
        // Earlier errors are cleared first so that only the outcome of this request is shown.
        _uiState.update { it.copy(sending = true, errorType = null, codeError = null) }
        val result = authRepository.requestOtp(digits)
        _uiState.update { it.copy(sending = false) }
        when (result) {
            is ErrorResult -> {
                if (result.code == 400) {
                    _uiState.update { state ->
                        state.copy(
                            phoneServerError = "Telefon numarasını 5 ile başlayacak şekilde girin.",
                        )
                    }
                } else {
                    // otpAllowed is passed on as isConnected for the error mapping.
                    _uiState.update { it.copy(errorType = BugunInfo.toErrorKind(result.message,result.code, isConnected = otpAllowed)) }
                }
                return false
            }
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
        // Only a full six-digit code is checked, and never while a check is already running or the
        // lock is active. A number that does not normalize also stops here.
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
        _uiState.update { it.copy(phoneTouched = true) }
        val current = _uiState.value
        // A number that does not parse, a send already in progress or an incomplete flow stops the
        // send. phoneTouched is set before this check, so it is set even when the send is stopped.
        if ( PhoneFormatter.parse(current.phones) == null || current.sending || current.incomplete) {
            return
        }
        val normalized = PhoneFormatter.normalize(current.phones) ?: return
        viewModelScope.launch {
            phoneVerificationAction(this@A5TelefonViewModel, normalized, 1)
        }
    }

    /** The state flow the verification steps write to. */
    val state get() = _uiState

    /**
     * One tick a second while the resend countdown or the lock runs; a lock that runs out starts
     * the wrong-code count over.
     */
    private suspend fun suspendTaskLambda() {
        while (kotlin.coroutines.coroutineContext.isActive) {
            delay(1_000L)
            var stillCounting = false
            // Example: remainingSeconds 2 with no lock becomes 1 after the first tick and 0 after
            // the second, when stillCounting is false and the loop ends. A lock that goes from 1
            // to 0 resets wrongAttempts to 0 in the same update.
            _uiState.update { current ->
                val cooldown = if (current.remainingSeconds > 0) current.remainingSeconds - 1 else 0
                val lock = if (current.lockRemainingSeconds > 0) current.lockRemainingSeconds - 1 else 0
                stillCounting = cooldown > 0 || lock > 0
                current.copy(
                    remainingSeconds = cooldown,
                    wrongAttempts = if (lock == 0 && current.lockRemainingSeconds > 0) 0 else current.wrongAttempts,
                    lockRemainingSeconds = lock,
                )
            }
            // Once both counters reach zero the ticker stops, and clearError or startPolling must
            // start it again for a new countdown.
            if (!stillCounting) break
        }
    }

    /** 0: verify the code, 1: send the first code, 2: send a new one (see [PhoneVerificationAction]). */
    private suspend fun phoneVerificationAction(viewModel: A5TelefonViewModel, phone: String, variant: Int) {
        PhoneVerificationAction(variant, viewModel, phone).invoke()
    }

    fun telefonYaz(text: String) {
        // Non-digits are dropped and at most ten digits kept; for example "(12) 34-56" becomes
        // "123456". Editing the number also clears all three error fields.
        val digits = text.filter { it.isDigit() }.take(10)
        _uiState.update { it.copy(phones = digits, codeError = null, phoneServerError = null, errorType = null) }
    }

    fun onPhoneFocusLost() {
        _uiState.update { it.copy(phoneTouched = true) }
    }

    fun ticariIletiDegistir(checked: Boolean) {
        _uiState.update { it.copy(commercialConsent = checked) }
    }

    fun koduGonder() = submitPhone()

    /** A full six-digit code is verified at once. */
    fun kodYaz(text: String) {
        val current = _uiState.value
        if (current.verifying || current.isLocked) return
        // The same filtering is applied with a limit of six digits. Typing the sixth digit calls
        // verifyCode at once, and its own guards still apply.
        val digits = text.filter { it.isDigit() }.take(6)
        _uiState.update { it.copy(code = digits, codeError = null) }
        if (digits.length == 6) verifyCode()
    }

    /** Only after the countdown, with nothing being sent and no lock. */
    fun tekrarGonder() {
        val current = _uiState.value
        if (current.remainingSeconds > 0 || current.sending || current.isLocked) return
        val normalized = PhoneFormatter.normalize(current.phones) ?: return
        viewModelScope.launch {
            phoneVerificationAction(this@A5TelefonViewModel, normalized, 2)
        }
    }

    fun numarayiDegistir() {
        // Going back to the number is refused while a code is being verified. Otherwise the
        // entered code and its errors are cleared.
        if (_uiState.value.verifying) return
        _uiState.update { it.copy(step = VerificationStep.Phone, code = "", codeError = null, errorType = null) }
    }

    /** Retry after a general error: the step that failed is run again. */
    fun tekrarDene() {
        _uiState.update { it.copy(errorType = null) }
        // The current step decides which request is repeated: the code step verifies again, and
        // any other step sends the number again.
        if (_uiState.value.step == VerificationStep.Code) verifyCode() else submitPhone()
    }

    /** Whether the flow has what the phone step needs; without it no code is sent. */
    fun onActiveChanged(active: Boolean) {
        // While incomplete is true, submitPhone returns before sending anything.
        _uiState.update { it.copy(incomplete = !active) }
    }

    /** Offline, sending and verifying show the connection error and ask nothing. */
    fun onConnectivityChanged(online: Boolean) {
        otpAllowed = online
    }

    /** The screen has navigated on; the flag is cleared so it does so once. */
    fun onVerifiedHandled() {
        _uiState.update { it.copy(verified = false) }
    }

    companion object {
        /** [sendOtp] of [viewModel], in the static form its continuation class calls. */
        @JvmStatic
        suspend fun sendOtp(viewModel: A5TelefonViewModel, digits: String) = viewModel.sendOtp(digits)
    }
}
