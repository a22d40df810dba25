package app.compose.support

import kotlin.jvm.internal.Lambda

class SwitchToggleAction(val callback: BackCallback, val enabled: Boolean) : Lambda<Unit>(0), () -> Unit {

    /**
     * enabled is set before the change callback runs, so it sees the new value. A null callback is
     * skipped.
     */
    override fun invoke() {
        callback.enabled = enabled
        val changed = callback.enabledChangedCallback
        if (changed != null) {
            (changed as Function0<*>).invoke()
        }
    }
}
