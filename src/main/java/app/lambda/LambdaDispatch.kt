package app.lambda

import com.fentazo.sadecekurye.core.domain.model.LeaderboardPeriod
import com.fentazo.sadecekurye.feature.settings.presentation.SettingsViewModel
import com.fentazo.sadecekurye.leaderboard.LeaderboardViewModel

/**
 * One-argument handler bound to a view model; [kind] picks what the argument is handed to.
 * Kind 2: the leaderboard's period tabs. Kind 27: the settings screen's notifications switch.
 */
class LambdaDispatch(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            2 -> (target as LeaderboardViewModel).selectPeriod(arg as LeaderboardPeriod)
            27 -> (target as SettingsViewModel).setNotificationsEnabled(arg as Boolean)
            else -> throw IllegalStateException("LambdaDispatch: unknown kind $kind")
        }
    }
}
