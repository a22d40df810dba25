/*
 * Runs one phone-verification step against the view model's shared state flow, chosen by
 * `variant`. Sending and resending change state only when `sendOtp` returns true. Verification
 * marks the state as verifying around the repository call. A 400 or 401 counts as a wrong code and
 * can start the lockout. Any other error is mapped to an error kind.
 */
package app.delivery

import app.ui.components.ErrorMessageMapper
import com.fentazo.sadecekurye.musteri.A5TelefonViewModel
import kotlinx.coroutines.flow.update

class PhoneVerificationAction(
    private val variant: Int,
    private val viewModel: A5TelefonViewModel,
    private val phone: String,
) {
    // 0: verify the entered code, 1: send a code and switch to the code step, otherwise: resend the code
    suspend fun invoke() {
        when (variant) {
            0 -> verifyCode()
            1 -> {
                // Only after a successful send does the screen move to the code step, with
                // `wrongAttempts` reset to 0, so each new code starts a fresh lockout count.
                if (viewModel.sendOtp(phone)) {
                    viewModel.state.update {
                        it.copy(step = VerificationStep.Code, code = "", codeError = null, wrongAttempts = 0)
                    }
                    viewModel.clearError()
                }
            }
            else -> {
                if (viewModel.sendOtp(phone)) {
                    // A resend keeps the current step and `wrongAttempts`, so wrong codes keep
                    // counting toward the lockout.
                    viewModel.state.update { it.copy(code = "", codeError = null) }
                    viewModel.clearError()
                }
            }
        }
    }

    private suspend fun verifyCode() {
        val state = viewModel.state
        // Earlier errors are cleared first, so no stale message shows while the check runs.
        state.update { it.copy(verifying = true, errorType = null, codeError = null) }
        val result = viewModel.authRepository.verifyOtp(phone, state.value.code)
        // `verifying` is turned off before the result is examined, so it ends for every outcome.
        state.update { it.copy(verifying = false) }
        when (result) {
            is app.result.Success -> state.update { it.copy(verified = true) }
            is app.result.ErrorResult -> {
                if (result.code == 400 || result.code == 401) {
                    // For example, a fourth wrong code gives 4 and only shows the message, while a
                    // fifth gives 5 and triggers the lock below.
                    val attempts = state.value.wrongAttempts + 1
                    state.update {
                        it.copy(
                            code = "",
                            codeError = "Kod hatalı. Tekrar deneyin.",
                            wrongAttempts = attempts,
                        )
                    }
                    // Too many wrong codes: lock input for 300 seconds
                    if (attempts >= 5) {
                        // The wrong-code message is removed, so the lock takes its place.
                        state.update { it.copy(codeError = null, lockRemainingSeconds = 300) }
                        viewModel.startPolling()
                    }
                } else {
                    val kind = ErrorMessageMapper.toErrorKind(
                        raw = result.message,
                        httpStatus = result.code,
                        isConnected = viewModel.otpAllowed,
                    )
                    state.update { it.copy(errorType = kind) }
                }
            }

            is app.result.Loading -> Unit
        }
    }
}
