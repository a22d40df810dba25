/*
 * Turns a click into one of two edits of the view model's UI state, picked by kind. Both edits go
 * through MutableStateFlow.update, which reruns the copy lambda if another write lands in between.
 */
package app.auth2

import app.compose.ClickAction
import com.fentazo.sadecekurye.feature.auth.presentation.KuryeBasvuruViewModel
import kotlinx.coroutines.flow.update

class ProfileUpdateAction(private val viewModel: KuryeBasvuruViewModel, private val value: String, private val kind: Int) :
    ClickAction {
    override fun invoke() {
        // Only 0 is matched, and any other kind falls to the e-mail edit.
        when (kind) {
            // Toggles membership. With dailyAvailability holding value, a click removes it, and a
            // second click adds it back.
            0 -> viewModel._uiState.update { s -> s.copy(dailyAvailability = if (value in s.dailyAvailability) s.dailyAvailability - value else s.dailyAvailability + value) }
            // Replaces the e-mail's domain part and clears the related error field
            else -> viewModel._uiState.update { s -> s.copy(email = s.email.substringBefore("@", s.email) + value, emailError = null) }
        }
    }
}
