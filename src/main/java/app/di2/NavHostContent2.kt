/*
 * Chooses a start route from courier mode and role, then hands NavHost a graph builder assembled
 * from the token flow, membership state, ad manager and shared UI state. The saveable states
 * engineRoomOpen and emergencyHub go both to that builder and to the sheets drawn after the
 * NavHost, so changing either shows or hides its sheet. Two LaunchedEffects run alongside: one for
 * ads, one for deep links.
 */
package app.di2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.EntryPointAccessors
import emergency.ui.EmergencySheet
import auth.nfc.ClickHandler
import app.ui.DeepLinkParser
import app.expiry.MembershipManager
import app.expiry.ProExpiry
import app.expiry.BasicExpiry
import app.delivery.HubConnectCoroutine
import app.token.TokenLoadTask
import app.auth.TokenManager
import app.compose.content.BottomSheetContent
import app.compose.content.UiActionHandler
import app.coroutines.MultiCaseSuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

class NavHostContent2(
    private val viewModel: TokenManager,
    private val sessionRepository: MembershipManager,
    private val courierMode: Boolean,
    private val role: OnboardingRole,
    private val onSignOut: () -> Unit,
    private val onDismiss: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        val navController = rememberNavController()
        val scope = rememberCoroutineScope()

        // The initial value is loaded synchronously before the flow is collected
        val request = remember(viewModel) { TokenLoadTask(viewModel, null, 1) }
        // runBlocking waits for the task on the composing thread, and its result is the value
        // until tokenFlow first emits; remember keyed on viewModel keeps one task across
        // recompositions.
        val locationState = viewModel.tokenFlow.collectAsState(runBlocking(block = request))

        val session = sessionRepository.expiryState.collectAsState().value
        // Either expiry type counts as pro; any other expiry state gives false.
        val isPro = session is BasicExpiry || session is ProExpiry

        val context = LocalContext.current

        // remember keyed on context means the Hilt entry point lookup runs once per context rather
        // than on every recomposition.
        val interstitialAdManager = remember(context) {
            EntryPointAccessors.fromApplication(
                context.applicationContext,
                AppEntryPoint::class.java,
            ).interstitialAdManager()
        }
        val adEffect = remember(interstitialAdManager) {
            MultiCaseSuspendLambda(interstitialAdManager, null, 5)
        }
        // Keyed on Unit, adEffect starts once on entering composition and is cancelled on leaving;
        // recompositions do not restart it.
        LaunchedEffect(Unit, adEffect)

        val engineRoomOpen = rememberSaveable(*emptyArray()) { mutableStateOf(false) }
        val emergencyNavController = rememberNavController()
        val emergencyHub = rememberSaveable(*emptyArray()) { mutableStateOf<String?>(null) }

        // courierMode is checked first, so a courier with the Customer role still starts at
        // kurye_durum.
        val startDestination = when {
            courierMode -> "kurye_durum"
            role == OnboardingRole.Customer -> "musteri_akisi"
            else -> "main"
        }

        val deepLinkState = DeepLinkParser.deepLinks.collectAsState()
        val deepLinkLambda = remember(deepLinkState, role, emergencyNavController, navController) {
            HubConnectCoroutine(role, emergencyNavController, navController, deepLinkState, null)
        }
        // A new deep link value or role cancels the running handler and starts it again; the cast
        // lets the handler object serve as the effect block.
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(deepLinkState.value, role, deepLinkLambda as suspend CoroutineScope.() -> Unit)

        // A change in any key, such as isPro flipping, builds a new AppNavGraph for NavHost.
        val deps = remember(
            locationState, onSignOut, navController, emergencyHub,
            emergencyNavController, isPro, engineRoomOpen, scope,
            context, viewModel, interstitialAdManager, onDismiss,
            courierMode,
        ) {
            AppNavGraph(
                onSignOut, navController, emergencyHub,
                emergencyNavController, locationState, isPro,
                engineRoomOpen, scope, context,
                viewModel, interstitialAdManager, onDismiss,
                courierMode,
            )
        }

        NavHost(navController = navController, startDestination = startDestination, builder = deps)

        // Being saveable, the open sheet survives configuration changes.
        if (engineRoomOpen.value) {
            val onSheetDismiss = remember(engineRoomOpen) { ClickHandler(engineRoomOpen, 12) }
            val onSheetClose = remember(engineRoomOpen) { ClickHandler(engineRoomOpen, 13) }
            val onSheetAction = remember(engineRoomOpen, navController) {
                UiActionHandler(20, navController, engineRoomOpen)
            }
            BottomSheetContent.Sheet(
                onSheetDismiss,
                onSheetClose,
                onSheetAction,
                null,
            )
        }

        // A non-null hub shows EmergencySheet for it; null removes the sheet.
        emergencyHub.value?.let {
            val onHubDismiss = remember(emergencyHub) { ClickHandler(emergencyHub, 14) }
            EmergencySheet(it, onHubDismiss, null)
        }
    }
}
