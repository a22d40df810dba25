package routes

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType

/**
 * The one-argument lambdas the navigation code hands to navigate and navArgument; [kind] picks
 * which.
 */
class PopUpToBuilder(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            // Profile to "main": the old "main" under the profile goes, so one "main" stays.
            7 -> (arg as NavOptionsBuilder).popUpTo("main") { inclusive = true }
            // Application status to "main": the status is not kept under it.
            9 -> (arg as NavOptionsBuilder).popUpTo("kurye_durum") { inclusive = true }
            // Nothing left to pop: "main" replaces the one entry there is.
            11 -> (arg as NavOptionsBuilder).launchSingleTop = true
            // Route arguments (orderId, trackingNumber) are strings.
            23, 24, 25 -> (arg as NavArgumentBuilder).type = NavType.StringType
            // The notification permission's answer needs no action.
            27 -> arg as Boolean
        }
    }
}
