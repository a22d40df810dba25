/*
 * Routes a single UI value change to one field of a view model's state, where the field is chosen
 * by caseIndex, fixed at construction. invoke casts the bound receiver to the view model type that
 * the index expects and casts the value to Boolean or String. It then writes a copied state
 * holding the new value. For login and registration fields it also clears that field's error and
 * the general errorMessage. If caseIndex, the receiver type and the value type don't match, the
 * cast throws ClassCastException.
 */
package app.auth2

import app.util.PhoneFormatter
import app.util.StringUtils
import app.util.ValueCallback
import com.fentazo.sadecekurye.chat.ChatViewModel
import com.fentazo.sadecekurye.feature.auth.presentation.KuryeBasvuruViewModel
import com.fentazo.sadecekurye.feature.auth.presentation.LoginViewModel
import com.fentazo.sadecekurye.feature.auth.presentation.RegisterViewModel
import com.fentazo.sadecekurye.feature.feed.presentation.FeedViewModel
import com.fentazo.sadecekurye.feature.wallet.presentation.WalletViewModel
import kotlinx.coroutines.flow.update

/**
 * Bound function reference that forwards a single input change to the state of the
 * view model it is bound to; [caseIndex] selects which field is updated.
 */
class ViewModelAction(
    arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int,
    val caseIndex: Int
) : kotlin.jvm.internal.l_2(arity, flags, owner, receiver, name, signature), ValueCallback {

    override fun invoke(value: Any?): Any? {
        // Indices 0 to 16 each map to one field. Any other value, including a negative one, falls
        // to the last branch and writes the wallet account holder.
        when (caseIndex) {
            0 -> {
                // Only index 0 expects a Boolean. Every other branch casts the value to String, so
                // a value of the wrong type throws at that cast.
                val checked = value as Boolean
                (receiver as KuryeBasvuruViewModel).mutableState.update {
                    // Changing the terms checkbox also clears the general error message, so a
                    // message shown on this screen disappears once the box changes.
                    it.copy(termsAccepted = checked, errorMessage = null)
                }
            }
            1 -> {
                val text = value as String
                (receiver as LoginViewModel).mutableState.update {
                    // update retries the copy through compare-and-set, so concurrent writes to
                    // other fields are not lost. Clearing the field's error and the general
                    // message removes stale validation text while the user types.
                    it.copy(email = text, emailError = null, errorMessage = null)
                }
            }
            2 -> {
                val text = value as String
                (receiver as LoginViewModel).mutableState.update {
                    // Non-digits are stripped first, and the result is passed to
                    // StringUtils.truncate with limit 6. For example, "12-34 56 7" filters to
                    // "1234567" before the limit applies.
                    it.copy(
                        code = StringUtils.truncate(6, text.filter { ch: Char -> ch.isDigit() }),
                        codeError = null,
                        errorMessage = null
                    )
                }
            }
            3 -> {
                val text = value as String
                (receiver as LoginViewModel).mutableState.update {
                    it.copy(password = text, passwordError = null, errorMessage = null)
                }
            }
            4 -> {
                val text = value as String
                (receiver as LoginViewModel).mutableState.update {
                    // The raw text goes through PhoneFormatter.format before it is stored. The
                    // register phone at index 6 differs: it keeps digits only, under a limit of
                    // 10.
                    it.copy(phone = PhoneFormatter.format(text), phoneError = null, errorMessage = null)
                }
            }
            5 -> {
                val text = value as String
                (receiver as RegisterViewModel).mutableState.update {
                    it.copy(fullName = text, fullNameError = null, errorMessage = null)
                }
            }
            6 -> {
                val text = value as String
                val viewModel = receiver as RegisterViewModel
                // For example, "(555) 123 45 67" filters to "5551234567", which is ten digits, and
                // then goes to truncate with limit 10.
                val phone = StringUtils.truncate(10, text.filter { ch: Char -> ch.isDigit() })
                viewModel.mutableState.update {
                    it.copy(phone = phone, phoneError = null, errorMessage = null)
                }
            }
            7 -> {
                val text = value as String
                (receiver as RegisterViewModel).mutableState.update {
                    // uppercase() uses the invariant locale, so "34 abc 12" is stored as "34 ABC
                    // 12" whatever the device language.
                    it.copy(vehiclePlate = text.uppercase(), vehiclePlateError = null, errorMessage = null)
                }
            }
            8 -> {
                val text = value as String
                val viewModel = receiver as RegisterViewModel
                val vkn = StringUtils.truncate(10, text.filter { ch: Char -> ch.isDigit() })
                viewModel.mutableState.update {
                    it.copy(vkn = vkn, vknError = null, errorMessage = null)
                }
            }
            9 -> {
                val text = value as String
                (receiver as RegisterViewModel).mutableState.update {
                    it.copy(password = text, passwordError = null, errorMessage = null)
                }
            }
            10 -> {
                val text = value as String
                (receiver as RegisterViewModel).mutableState.update {
                    // Only the confirmation and its own error change here. No comparison with the
                    // password happens in this branch.
                    it.copy(confirmPassword = text, confirmPasswordError = null, errorMessage = null)
                }
            }
            11 -> {
                val text = value as String
                val viewModel = receiver as RegisterViewModel
                // This uses the same digit filter as the phone and VKN fields, but with limit 11.
                val tckn = StringUtils.truncate(11, text.filter { ch: Char -> ch.isDigit() })
                viewModel.mutableState.update {
                    it.copy(tckn = tckn, tcknError = null, errorMessage = null)
                }
            }
            12 -> {
                val text = value as String
                (receiver as RegisterViewModel).mutableState.update {
                    it.copy(email = text, emailError = null, errorMessage = null)
                }
            }
            13 -> {
                val text = value as String
                (receiver as FeedViewModel).mutableState.update {
                    // The search, chat and wallet fields carry no per-field error, so only the
                    // value itself is replaced.
                    it.copy(searchQuery = text)
                }
            }
            14 -> {
                val text = value as String
                val state = (receiver as ChatViewModel).mutableState
                // This reads value and assigns a copy directly instead of calling update. There is
                // no compare-and-set retry if another write lands between the read and the
                // assignment.
                state.value = state.value.copy(messageInput = text)
            }
            15 -> {
                val text = value as String
                (receiver as WalletViewModel).mutableState.update {
                    it.copy(withdrawAmount = text)
                }
            }
            16 -> {
                val text = value as String
                (receiver as WalletViewModel).mutableState.update {
                    it.copy(iban = text)
                }
            }
            else -> {
                val text = value as String
                (receiver as WalletViewModel).mutableState.update {
                    it.copy(accountHolder = text)
                }
            }
        }
        // Every branch ends here, returning Unit to satisfy the callback's Any? return type.
        return Unit
    }
}
