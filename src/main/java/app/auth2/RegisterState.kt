/*
 * Holds the registration form as one immutable value: each input's text, its own validation
 * message (null when there is none), and loading, success and general error flags. Changes are
 * made by copying.
 */
package app.auth2

data class RegisterState(
    val fullName: String = "",
    val email: String = "",
    val phone: String = "",
    val password: String = "",
    val confirmPassword: String = "",
    val tckn: String = "",
    val vkn: String = "",
    val vehiclePlate: String = "",
    val fullNameError: String? = null,
    val emailError: String? = null,
    val phoneError: String? = null,
    val passwordError: String? = null,
    val confirmPasswordError: String? = null,
    val tcknError: String? = null,
    val vknError: String? = null,
    val vehiclePlateError: String? = null,
    val isLoading: Boolean = false,
    val isRegistered: Boolean = false,
    val errorMessage: String? = null
)
