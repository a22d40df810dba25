/*
 * Supplies a keyboard action callback that moves focus to the next field below. Every branch of
 * the when, including else, calls moveFocus with FocusDirection.Down, so any index value gives the
 * same result.
 */
package app.auth2

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

/**
 * Because it implements the function type, an instance can be passed directly wherever a
 * KeyboardActionScope lambda is expected.
 */
class FocusMoveKeyboardActions(
    private val focusManager: FocusManager,
    private val index: Int
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        when (index) {
            1 -> focusManager.moveFocus(FocusDirection.Down)
            2 -> focusManager.moveFocus(FocusDirection.Down)
            3 -> focusManager.moveFocus(FocusDirection.Down)
            4 -> focusManager.moveFocus(FocusDirection.Down)
            0 -> focusManager.moveFocus(FocusDirection.Down)
            5 -> focusManager.moveFocus(FocusDirection.Down)
            else -> focusManager.moveFocus(FocusDirection.Down)
        }
    }
}
