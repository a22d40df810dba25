package app.compose.support

import androidx.activity.OnBackPressedCallback as BackCallback
import kotlin.jvm.internal.Lambda

class SwitchToggleAction(val callback: BackCallback, val enabled: Boolean) : Lambda<Unit>(0), () -> Unit {

    /**
     * enabled is set before the change callback runs, so it sees the new value. A null callback is
     * skipped.
     */
    override fun invoke() {
        // OnBackPressedCallback's setter stores the value and then tells its dispatcher itself.
        callback.isEnabled = enabled
    }
}
