/*
 * Draws one of several app screens, chosen by the variant given to the constructor. For variants 0
 * to 8 the payload is a navigation controller, which each branch wraps in a remembered back or
 * close action for its screen. Any other variant treats the payload as a list of intro pages and
 * the second argument as an index into it.
 */
package app.delivery

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController as k0_2
import app.auth2.applicationScreen
import app.compose.content.leaderboardScreen
import app.di2.NavActionInvoker
import app.jobs.ui.JobsScreen
import app.onboarding.IntroPage
import app.onboarding.onboardingPageView
import app.profile.CourierComplianceScreen
import auction.ui.AuctionCourierScreen
import composable.ComposableContent
import referral.ReferralScreen
import app.social.createpost.CloseableScreen
import settings.ui.settingsScreen

/**
 * The payload's required type depends on the variant, so a mismatch throws a ClassCastException at
 * the cast inside the chosen branch.
 */
internal class NavScreenLambda(private val payload: Any, private val variant: Int) : ComposableContent {
    @Composable
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Variants 0-8 render navigation destinations; any other variant renders one pager page.
        when (variant) {
            0 -> {
                val nc = payload as k0_2
                val p = (p2 as NavBackStackEntry).arguments
                // If the arguments bundle or the "no" key is missing, the tracking number is an
                // empty string rather than null.
                val no = p?.getString("no") ?: ""
                // Because remember is keyed on the controller, recompositions reuse the same
                // action, and a new one is built only when the controller changes.
                val onBack = remember(nc) { NavigationAction(nc, 3) }
                trackingContent(TrackingNumber(no), null, true, onBack, null, null, null, null)
            }
            1 -> {
                val nc = payload as k0_2
                val onBack = remember(nc) { NavigationAction(nc, 17) }
                settingsScreen(onBack, null)
            }
            2 -> {
                val nc = payload as k0_2
                val onClose = remember(nc) { NavigationAction(nc, 18) }
                CloseableScreen(onClose, null)
            }
            3 -> {
                val nc = payload as k0_2
                val onBack = remember(nc) { NavigationAction(nc, 19) }
                JobsScreen(
                    onBack = onBack,
                    modifier = null,
                    paddingValues = null,
                )
            }
            4 -> {
                val nc = payload as k0_2
                val onBack = remember(nc) { NavigationAction(nc, 20) }
                ReferralScreen(
                    onBack = onBack,
                    modifier = null,
                )
            }
            5 -> {
                val nc = payload as k0_2
                val onBack = remember(nc) { NavigationAction(nc, 21) }
                leaderboardScreen(onBack, null)
            }
            6 -> {
                val nc = payload as k0_2
                val onClose = remember(nc) { NavigationAction(nc, 22) }
                applicationScreen(
                    onBack = onClose,
                    modifier = null,
                    paddingValues = null,
                )
            }
            7 -> {
                val nc = payload as k0_2
                // Variants 7 and 8 build their action with NavActionInvoker instead of
                // NavigationAction, though both take the controller and a code.
                val onBack = remember(nc) { NavActionInvoker(nc, 12) }
                AuctionCourierScreen(
                    onBack = onBack,
                    modifier = null,
                )
            }
            8 -> {
                val nc = payload as k0_2
                val onBack = remember(nc) { NavActionInvoker(nc, 16) }
                CourierComplianceScreen(onBack = onBack, modifier = null)
            }
            else -> {
                // The lookup or cast throws if the index is outside the list or the element is not
                // an IntroPage.
                val pageIndex = p2 as Int
                val intro = (payload as List<*>)[pageIndex] as IntroPage
                onboardingPageView(intro)
            }
        }
        // Every branch ends here, so the result is Unit whatever the screen returns.
        return Unit
    }
}
