package app.auth2

/**
 * The sign-in form: e-mail and password, or (phoneMode) a phone number and the one-time code
 * sent to it.
 */
data class LoginState(
    val email: String = "",
    val password: String = "",
    val phone: String = "",
    val otpCode: String = "",
    val phoneMode: Boolean = false,
    val emailError: String? = null,
    val passwordError: String? = null,
    val phoneError: String? = null,
    val codeError: String? = null,
    /** Id of the code request in progress; cleared when the sign-in mode changes. */
    val verificationId: String? = null,
    val isCodeSent: Boolean = false,
    val isLoading: Boolean = false,
    val isAuthenticated: Boolean = false,
    val error: String? = null,
)
