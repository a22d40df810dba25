package auth.nfc

import androidx.compose.runtime.MutableState

/**
 * Click and dismiss handlers that only change one piece of screen state, chosen by [kind]:
 * - 1, 4, 12, 13, 22, 24, 25, 26, 27, 28: close (set the flag to false): the NFC scan sheet,
 *   the city and language drop-downs, the sign-in sheet of the nav host, the profile dialog's
 *   dismiss button. Codes 25 to 28 are the four items of the language menu; each one closes it.
 * - 5, 8, 9: flip the flag (the password visibility toggles of login and register).
 * - 7, 11, 15, 16, 17: open (set the flag to true): the NFC scan from the register form, the SOS
 *   sheet, the sign-in sheet from the home (onShowAuthSheet), wallet and feed routes.
 * - 14: clear the emergency hub value, which closes the emergency sheet.
 */
class ClickHandler(
    @JvmField val state: MutableState<*>,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val target = state as MutableState<Any?>
        when (kind) {
            5, 8, 9 -> target.value = !(target.value as Boolean)
            7, 11, 15, 16, 17 -> target.value = true
            14 -> target.value = null
            else -> target.value = false
        }
    }
}
