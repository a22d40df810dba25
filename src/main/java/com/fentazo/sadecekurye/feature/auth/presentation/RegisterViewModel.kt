/*
 * Validates the dealer sign-up form locally and then sends it through
 * authRepository.registerDealer. Field changes store raw text and clear that field's error.
 * onSubmitRegister checks each field against the snapshot taken at its start, sets an error for
 * each failure, and launches the request only when every check passes and the passwords match. The
 * outcome shows up as isRegistered or errorMessage in the state.
 */
package com.fentazo.sadecekurye.feature.auth.presentation

import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adapter.isValidTckn
import app.auth2.RegisterState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import provider.AuthRepository

@HiltViewModel
class RegisterViewModel @Inject constructor(private val authRepository: AuthRepository) : ViewModel() {
    private val _uiState = MutableStateFlow(RegisterState())
    val uiState = _uiState.asStateFlow()

    // Each edit stores the text as typed and takes that field's error away; the other fields keep
    // theirs until they are edited or the form is sent again.
    fun onFullNameChange(value: String) = _uiState.update { it.copy(fullName = value, fullNameError = null) }

    fun onTcknChange(value: String) = _uiState.update { it.copy(tckn = value, tcknError = null) }

    fun onEmailChange(value: String) = _uiState.update { it.copy(email = value, emailError = null) }

    fun onPhoneChange(value: String) = _uiState.update { it.copy(phone = value, phoneError = null) }

    fun onVehiclePlateChange(value: String) = _uiState.update { it.copy(vehiclePlate = value, vehiclePlateError = null) }

    fun onVknChange(value: String) = _uiState.update { it.copy(vkn = value, vknError = null) }

    fun onPasswordChange(value: String) = _uiState.update { it.copy(password = value, passwordError = null) }

    fun onConfirmPasswordChange(value: String) = _uiState.update { it.copy(confirmPassword = value, confirmPasswordError = null) }

    /** The keyboard's Done on the last field sends the form too (app.callbacks.ClosureLambda kind 7). */
    fun submit() = onSubmitRegister()

    fun onSubmitRegister() {
        val state = _uiState.value
        var valid = true
        // At least two words separated by whitespace are needed: "Ad" fails, while "Ad Soyad"
        // passes.
        if (state.fullName.isBlank() || state.fullName.trim().split(Regex("\\s+")).size < 2) {
            valid = false; _uiState.update { it.copy(fullNameError = "Ad ve soyad girin") }
        }
        if (!state.tckn.isValidTckn()) {
            valid = false; _uiState.update { it.copy(tcknError = "Geçerli bir T.C. Kimlik No girin") }
        }
        if (state.email.isBlank() || !Patterns.EMAIL_ADDRESS.matcher(state.email).matches()) {
            valid = false; _uiState.update { it.copy(emailError = "Geçerli bir e-posta girin") }
        }
        // The number is checked after dropping spaces and hyphens, but it is sent to the server
        // only trimmed.
        val phoneDigits = state.phone.trim().replace(" ", "").replace("-", "")
        val phoneRegex = Pattern.compile("^(\\+90|0)?5\\d{9}$")
        if (!phoneRegex.matcher(phoneDigits).matches()) {
            valid = false; _uiState.update { it.copy(phoneError = "Geçerli bir telefon numarası girin") }
        }
        // Plaka validation (TR format: 34ABC123, 06A1234 gibi)
        val plate = state.vehiclePlate.trim().uppercase().replace(" ", "")
        // Matches a province code 01–81, one to three letters and one to four digits after
        // uppercasing and removing spaces. "34 abc 123" becomes "34ABC123" and passes; "00A1" and
        // "82A1" fail.
        val plateRegex = Pattern.compile("^(0[1-9]|[1-7][0-9]|8[01])[A-Z]{1,3}\\d{1,4}$")
        if (!plateRegex.matcher(plate).matches()) {
            valid = false; _uiState.update { it.copy(vehiclePlateError = "Geçerli bir plaka girin (ör: 34ABC123)") }
        }
        // Checks exactly ten decimal digits. The first nine are weighted by position, and the
        // tenth must equal the resulting check digit.
        fun vknIsValid(vknStr: String): Boolean {
            if (vknStr.length != 10) return false
            val d = vknStr.map { Character.digit(it, 10) }
            if (d.any { it < 0 }) return false
            var sum = 0
            for (i in 0 until 9) {
                // Each digit adds its distance from the end, modulo 10. For example, digit 3 at
                // index 8 gives 4, then one doubling modulo 9 gives 8. A result of 0 adds nothing,
                // while a nonzero result that ends at 0 counts as 9.
                var tmp = (d[i] + (9 - i)) % 10
                if (tmp != 0) {
                    for (j in 0 until (9 - i)) tmp = (tmp * 2) % 9
                    if (tmp == 0) tmp = 9
                }
                sum += tmp
            }
            // The check digit brings the sum up to a multiple of 10: a sum of 47 needs 3, and a
            // sum of 50 needs 0.
            val c10 = (10 - (sum % 10)) % 10
            return c10 == d[9]
        }
        // An empty VKN is accepted, so the field is optional.
        if (state.vkn.isNotEmpty() && !vknIsValid(state.vkn)) {
            valid = false; _uiState.update { it.copy(vknError = "Geçerli bir VKN girin (10 hane)") }
        }
        if (state.password.length < 8) {
            valid = false; _uiState.update { it.copy(passwordError = "Şifre en az 8 karakter olmalı") }
        }
        // A mismatch stops submission at once without touching valid. Errors already set above
        // stay on screen.
        if (state.password != state.confirmPassword) {
            _uiState.update { it.copy(confirmPasswordError = "Şifreler eşleşmiyor") }
            return
        }
        _uiState.update { it.copy(confirmPasswordError = null) }
        // The request uses the start-of-submit snapshot, with the plate trimmed and uppercased but
        // its inner spaces kept.
        if (!valid) return
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, errorMessage = null) }
            try {
                authRepository.registerDealer(
                    email = state.email.trim(),
                    password = state.password,
                    fullName = state.fullName.trim(),
                    tckn = state.tckn.trim(),
                    vkn = state.vkn.trim(),
                    vehiclePlate = state.vehiclePlate.trim().uppercase(),
                    phone = state.phone.trim()
                )
                _uiState.update { it.copy(isRegistered = true, isLoading = false) }
            } catch (e: Exception) {
                // Failures are caught and turned into a readable message; isRegistered stays
                // false.
                _uiState.update { it.copy(errorMessage = AuthErrorMapper.toFriendlyMessage(e), isLoading = false) }
            }
        }
    }
}
