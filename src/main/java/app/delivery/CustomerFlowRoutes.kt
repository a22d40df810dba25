package app.delivery

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.fentazo.sadecekurye.musteri.MusteriAkisKoordinatoru

// The customer flow's destinations as CustomerNavGraph names them. Most bodies are the recovered
// route lambdas (CourierFlowNavContent, CustomerFlowDestinations, NavScreenLambda), run for the
// back-stack entry being shown; the price and tracking steps call their screens here.

/** The entry a NavHost destination is composed for (it is the destination's view-model owner). */
@Composable
private fun currentEntry(): NavBackStackEntry = LocalViewModelStoreOwner.current as NavBackStackEntry

/** Runs a route body written as a Compose lambda (scope, entry, composer, changed) in this composition. */
@Suppress("UNCHECKED_CAST")
@Composable
private fun Any.show(scope: AnimatedContentScope, entry: NavBackStackEntry) {
    (this as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(scope, entry, currentComposer, 0)
}

/** A1; [signedOut] is the shell's flag (NavHostLambda: not signed in): "Gönderilerim" is offered once signed in. */
@Composable
internal fun AnimatedContentScope.SendScreen(coordinator: MusteriAkisKoordinatoru, navController: NavHostController, onBack: () -> Unit, signedOut: Boolean) =
    remember(coordinator, navController, onBack, signedOut) { CourierFlowNavContent(coordinator, navController, onBack, !signedOut) }.show(this, currentEntry())

@Composable
internal fun AnimatedContentScope.AddressScreen(coordinator: MusteriAkisKoordinatoru, navController: NavHostController, entry: NavBackStackEntry) =
    CustomerFlowDestinations(coordinator, navController, 3).show(this, entry)

@Composable
internal fun AnimatedContentScope.PackageScreen(coordinator: MusteriAkisKoordinatoru, navController: NavHostController) =
    CustomerFlowDestinations(coordinator, navController, 4).show(this, currentEntry())

/** A4: a signed-out customer confirms the phone first; a signed-in one goes on to the order. */
@Composable
internal fun PriceScreen(coordinator: MusteriAkisKoordinatoru, navController: NavHostController, signedOut: State<*>) =
    QuoteScreen(
        koordinatoru = coordinator,
        onGeri = remember(navController) { NavigationAction(navController, 10) },
        onKuryeCagir = {
            if (signedOut.value == true) navController.navigate("musteri/dogrula") else NavigationAction(navController, 14)()
        },
        onAdresSec = { navController.popBackStack("musteri/gonder", false) },
    )

@Composable
internal fun AnimatedContentScope.VerifyScreen(coordinator: MusteriAkisKoordinatoru, navController: NavHostController) =
    CustomerFlowDestinations(coordinator, navController, 5).show(this, currentEntry())

@Composable
internal fun AnimatedContentScope.PaymentScreen(coordinator: MusteriAkisKoordinatoru, navController: NavHostController) =
    CustomerFlowDestinations(coordinator, navController, 6).show(this, currentEntry())

@Composable
internal fun AnimatedContentScope.WaitingScreen(navController: NavHostController, coordinator: MusteriAkisKoordinatoru, entry: NavBackStackEntry) =
    CustomerFlowDestinations(navController, coordinator).show(this, entry)

/**
 * A8: the order's live tracking; once delivered it gives way to the rating (A9), whose "Yeni gönderi"
 * then goes back to the start. The SOS report opens the emergency sheet for the order.
 */
@Composable
internal fun TrackingScreen(onReportOrder: (String) -> Unit, navController: NavHostController, onMessage: (String, String) -> Unit, entry: NavBackStackEntry) {
    val id = entry.arguments?.getString("id") ?: ""
    trackingContent(
        orderIdentifier = OrderId(id),
        autoRefresh = true,
        onBack = remember(navController) { NavigationAction(navController, 11) },
        onMessage = onMessage,
        onReport = { onReportOrder(id) },
        onOpenOrder = { orderId -> navController.navigate("musteri/siparis/$orderId/tamam") { popUpTo("musteri/gonder") } },
    )
}

@Composable
internal fun AnimatedContentScope.TrackByNumberScreen(navController: NavHostController, entry: NavBackStackEntry) {
    NavScreenLambda(navController, 0)(this, entry)
}

@Composable
internal fun AnimatedContentScope.CompletedScreen(coordinator: MusteriAkisKoordinatoru, navController: NavHostController, entry: NavBackStackEntry) =
    CustomerFlowDestinations(coordinator, navController, 1).show(this, entry)

@Composable
internal fun AnimatedContentScope.MyShipmentsScreen(coordinator: MusteriAkisKoordinatoru, navController: NavHostController) =
    CustomerFlowDestinations(coordinator, navController, 2).show(this, currentEntry())
