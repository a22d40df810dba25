@file:JvmName("MainScreenKt")

package app.adapter

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.activejob.ui.ActiveJobScreen
import app.auth.TokenManager
import app.auth2.ScreenContentLambda
import app.bugun.screen.TodayScreen
import app.delivery.OrderChatNavigation
import app.di2.RolePreferences
import app.di2.RoleState
import app.di2.TopBarActions
import app.expiry.MembershipManager
import app.map.ui.MapScreen
import app.profile.ProfileScreen
import app.ui.DeepLinkParser
import com.fentazo.sadecekurye.active.ActiveJobViewModel
import com.fentazo.sadecekurye.bugun.BugunViewModel
import com.fentazo.sadecekurye.feature.map.presentation.MapViewModel
import emergency.ui.EmergencySheet

/**
 * The courier's shell: the top bar (left out on Bugün), the selected tab's screen and the bottom
 * bar over the four [RoleState] tabs. It starts on Bugün; a pending deep link switches the tab
 * (active/isler, harita, bugun) or opens the SOS sheet (emergency). While no one is signed in the
 * top bar shows no actions. Signing out on the Profil tab forgets the role, which returns the app
 * to the role choice.
 */
@Composable
fun MainScreen(tokenManager: TokenManager, membershipManager: MembershipManager, rolePreferences: RolePreferences) =
    MainScreen(tokenManager, membershipManager, rolePreferences, null) { rolePreferences.setRole(null) }

/**
 * The shell inside the navigation host (route "main" of a signed-in, approved courier): the tabs'
 * links follow [navController], and signing out on Profil is [onLogout].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainScreen(
    tokenManager: TokenManager,
    membershipManager: MembershipManager,
    rolePreferences: RolePreferences,
    navController: NavHostController?,
    onLogout: () -> Unit,
) {
    val selectedTab = rememberSaveable { mutableStateOf<RoleState?>(RoleState.Bugun) }
    val sosOpen = rememberSaveable { mutableStateOf(false) }
    val signedIn = tokenManager.tokenFlow.collectAsState(tokenManager.getToken() != null)
    // Inside the host the shell is left as soon as the session goes, before Profil can report the
    // sign-out, so leaving it signed out is the sign-out.
    DisposableEffect(Unit) { onDispose { if (tokenManager.getToken() == null) onLogout() } }

    // A pending link picks the tab or opens the SOS sheet and is then cleared (as
    // ViewModelSyncContinuation kind 5 does); a link for no tab stays pending for the others.
    val pendingLink = DeepLinkParser.deepLinks.collectAsState()
    LaunchedEffect(pendingLink.value) {
        val link = pendingLink.value ?: return@LaunchedEffect
        when (link) {
            "active", "isler" -> selectedTab.value = RoleState.Isler
            "harita" -> selectedTab.value = RoleState.Harita
            "bugun" -> selectedTab.value = RoleState.Bugun
            "emergency" -> sosOpen.value = true
            else -> return@LaunchedEffect
        }
        DeepLinkParser.deepLinkFlow.compareAndSet(link, null)
    }

    // Profil's back leads to the first tab. The button TopBarActions shows on Profil (the invite
    // gift, "Arkadaşını davet et") opens the referral route, or the first tab outside a host.
    val onBack = remember(selectedTab) { { selectedTab.value = RoleState.Bugun } }
    val onInvite = remember(onBack, navController) { { navController?.navigate("referral") ?: onBack() } }

    Scaffold(
        // The top bar of ScreenLambda kind 0: left out on Bugün, the tab's title, then the
        // Profil button and the SOS button.
        topBar = {
            if (selectedTab.value != RoleState.Bugun) {
                TopAppBar(
                    title = { remember(selectedTab) { ScreenContentLambda(selectedTab, 3) }.invoke(currentComposer, 0) },
                    actions = {
                        remember(sosOpen, selectedTab, onInvite, signedIn.value) {
                            TopBarActions(sosOpen, selectedTab, onInvite, !signedIn.value)
                        }.invoke(this)
                    },
                )
            }
        },
        bottomBar = {
            remember(selectedTab) { ScreenContentLambda(selectedTab, 4) }.invoke(currentComposer, 0)
        },
    ) { padding ->
        Box(Modifier.padding(padding)) {
            when (selectedTab.value ?: RoleState.Bugun) {
                RoleState.Bugun -> {
                    val model = hiltViewModel<BugunViewModel>()
                    // The day's notice row retries the load.
                    TodayScreen(Modifier, { model.fetchOrders(true) }, model)
                }
                RoleState.Harita -> {
                    val model = hiltViewModel<MapViewModel>()
                    // The map asks for location; a grant reloads the map's state.
                    MapScreen(
                        onNavigate = { navController?.navigate(it) },
                        onRequestLocation = model::refresh,
                        viewModel = model,
                    )
                }
                // A pending "active"/"isler" link is cleared above, so the screen has none left to mark.
                RoleState.Isler -> ActiveJobScreen(
                    onPendingConsumed = {},
                    onOpenChat = { order -> navController?.let { OrderChatNavigation.orderChat(it)(order.id, order.trackingNumber) } },
                    viewModel = hiltViewModel<ActiveJobViewModel>(),
                )
                // The profile's links go to the routes the "profile" route's go to.
                RoleState.Profil -> ProfileScreen(
                    onBack = onBack,
                    onSettings = { navController?.navigate("settings") },
                    onJobs = { navController?.navigate("jobs") },
                    onDocuments = { navController?.navigate("courier_compliance") },
                    onAuction = { navController?.navigate("auction_courier") },
                    onWallet = { navController?.navigate("wallet") },
                    onFeed = { navController?.navigate("feed") },
                    onLoggedOut = onLogout,
                    onRestart = {},
                    viewModel = null,
                    modifier = null,
                )
            }
        }
    }

    // Only the sheet's dismiss closes it.
    if (sosOpen.value) {
        EmergencySheet(null, { sosOpen.value = false }, null)
    }
}
