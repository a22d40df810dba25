/*
 * Registers the app's navigation destinations on a NavGraphBuilder: invoking an AppNavGraph with a
 * builder adds one composable route per screen. Each route body builds a small content object from
 * the dependencies held in the constructor. It then runs that object through the private Function4
 * invoke extension, which supplies the current composer. Only the "main" route picks between two
 * screens itself, using profileState, isCourierMode and the stored role. The tracking and chat
 * routes declare typed path arguments through TrackingArgs and OrderArgs.
 */
package app.di2

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.adapter.MainScreen
import app.delivery.CourierFlowNavContent
import dagger.hilt.android.EntryPointAccessors
import app.delivery.NavScreenLambda
import app.auth.TokenManager
import ads.InterstitialAdManager
import app.navigation.OrderArgs
import app.navigation.TrackingArgs

class AppNavGraph(
        val onSignIn: () -> Unit,
        val navController: NavHostController,
        val authState: MutableState<*>,
        val parentController: NavHostController,
        val profileState: State<Any?>,
        val isCustomerApp: Boolean,
        val walletState: MutableState<*>,
        val session: kotlinx.coroutines.CoroutineScope,
        val context: Context,
        val tokenHolder: TokenManager,
        val appSettings: InterstitialAdManager,
        val onLogout: () -> Unit,
        val isCourierMode: Boolean
) : (NavGraphBuilder) -> Unit {
    /**
     * Routes are added in the order listed, and a navigate call reaches a destination only by
     * matching its route string, including the {trackingNumber} and {orderId} placeholders.
     */
    override fun invoke(nav: NavGraphBuilder) {
        nav.composable(route = "musteri_akisi") { entry ->
            NavHostLambda(onSignIn, navController, authState, parentController, profileState)(this, entry)
        }

        // A signed-in courier out of courier mode (approved) gets the courier shell; everyone else the home.
        nav.composable(route = "main") { entry ->
            val rolePreferences = remember(context) { RolePreferences(context) }
            // profileState holds Any?, so the == true check passes only for the Boolean true, and
            // null or any other value goes to the home branch. For example, true with courier mode
            // off and a Courier role gives MainScreen, while the same state with courier mode on
            // gives NavHostContent.
            if (profileState.value == true && !isCourierMode && rolePreferences.roleFlow.value == OnboardingRole.Courier) {
                val membershipManager = remember(context) {
                    // The membership manager comes from the Hilt entry point on the application
                    // context and is remembered per context, so the lookup does not repeat on
                    // every recomposition.
                    EntryPointAccessors.fromApplication(context.applicationContext, AppEntryPoint::class.java).membershipManager()
                }
                MainScreen(tokenHolder, membershipManager, rolePreferences, navController, onLogout)
            } else {
                NavHostContent(isCustomerApp, navController, walletState, session, context, tokenHolder, profileState)(this, entry)
            }
        }

        // TrackingArgs.trackingArgs defines the trackingNumber argument that fills the placeholder
        // in this route.
        nav.composable(route = "tracking/{trackingNumber}", arguments = TrackingArgs.trackingArgs) { entry ->
            CourierFlowNavContent(navController, context, appSettings, isCustomerApp)(this, entry)
        }

        nav.composable(route = "profile") { entry ->
            NavHostLambda(navController, onLogout, session, context, tokenHolder)(this, entry)
        }

        // RouteContent gets the wallet state here and a non-zero mode, which sends it to its
        // wallet branch; the chat route below passes mode 0 with the token manager instead.
        nav.composable(route = "wallet") { entry ->
            RouteContent(walletState, navController, 1)(this, entry)
        }

        nav.composable(route = "feed") { entry ->
            AnimatedRouteContent(walletState, navController, isCustomerApp)(this, entry)
        }

        // The NavScreenLambda routes differ only in the integer passed with the controller, and
        // each of the values 1 to 8 appears once among them.
        nav.composable(route = "auction_courier") { entry ->
            NavScreenLambda(navController, 7)(this, entry)
        }

        nav.composable(route = "kurye_durum") { entry ->
            RouteWithAuthContent(isCourierMode, navController, onLogout, session, context, tokenHolder)(this, entry)
        }

        nav.composable(route = "courier_compliance") { entry ->
            NavScreenLambda(navController, 8)(this, entry)
        }

        nav.composable(route = "settings") { entry ->
            NavScreenLambda(navController, 1)(this, entry)
        }

        nav.composable(route = "create_post") { entry ->
            NavScreenLambda(navController, 2)(this, entry)
        }

        nav.composable(route = "jobs") { entry ->
            NavScreenLambda(navController, 3)(this, entry)
        }

        nav.composable(route = "referral") { entry ->
            NavScreenLambda(navController, 4)(this, entry)
        }

        nav.composable(route = "leaderboard") { entry ->
            NavScreenLambda(navController, 5)(this, entry)
        }

        nav.composable(route = "kurye_basvuru") { entry ->
            NavScreenLambda(navController, 6)(this, entry)
        }

        nav.composable(route = "chat/{orderId}/{trackingNumber}", arguments = OrderArgs.orderArgs) { entry ->
            RouteContent(tokenHolder, navController, 0)(this, entry)
        }
    }
}

/** Runs a route body written as a Compose lambda (scope, entry, composer, changed) in this composition. */
@Suppress("UNCHECKED_CAST")
@Composable
private operator fun Function4<*, *, *, *, *>.invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
    (this as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(scope, entry, currentComposer, 0)
}
