package app.lambda

import com.fentazo.sadecekurye.feature.settings.presentation.SettingsViewModel

/**
 * One-argument handler bound to a view model; [kind] picks what the argument is handed to.
 * Kind 27: the settings screen's notifications switch.
 */
class LambdaDispatch(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            27 -> (target as SettingsViewModel).setNotificationsEnabled(arg as Boolean)
            else -> throw IllegalStateException("LambdaDispatch: unknown kind $kind")
        }
    }
}
