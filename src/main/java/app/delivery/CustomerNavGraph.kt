/*
 * Registers the customer flow's eleven routes on a NavGraphBuilder by being a function of that
 * builder, so an instance can be passed wherever a graph-building lambda is expected. Each route's
 * content call receives a selection of the constructor's values: the coordinator, the nav
 * controller, the back callback, the overlay flag, the location state and the two screen
 * callbacks. Path and query placeholders are all declared as StringType, and the screens that take
 * `entry` get the back stack entry carrying those arguments.
 */
package app.delivery

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.fentazo.sadecekurye.musteri.MusteriAkisKoordinatoru

// Destinations of the customer flow, registered on the NavHost builder.
internal class CustomerNavGraph(
  private val coordinator: MusteriAkisKoordinatoru,
  private val navController: NavHostController,
  private val onBack: () -> Unit,
  private val showOverlay: Boolean,
  private val locationState: State<*>,
  private val orderScreen: (String) -> Unit,
  private val trackingScreen: (String, String) -> Unit,
) : (NavGraphBuilder) -> Unit {
  /**
   * Runs once per graph build; the eleven `composable` calls only register destinations and
   * compose nothing until a route is navigated to.
   */
  override fun invoke(builder: NavGraphBuilder) {
    builder.composable("musteri/gonder") {
      SendScreen(coordinator, navController, onBack, showOverlay)
    }
    // `{hedef}` is a required path segment, so "musteri/adres" on its own does not match this
    // route.
    builder.composable(
      "musteri/adres/{hedef}",
      arguments = listOf(navArgument("hedef") { type = NavType.StringType }),
    ) { entry ->
      AddressScreen(coordinator, navController, entry)
    }
    builder.composable("musteri/paket") {
      PackageScreen(coordinator, navController)
    }
    builder.composable("musteri/fiyat") {
      PriceScreen(coordinator, navController, locationState)
    }
    builder.composable("musteri/dogrula") {
      VerifyScreen(coordinator, navController)
    }
    builder.composable("musteri/odeme") {
      PaymentScreen(coordinator, navController)
    }
    // `id` is a path segment and `takip` a query parameter after `?`, so the route is reached by a
    // link such as musteri/siparis/42/bekliyor?takip=x.
    builder.composable(
      "musteri/siparis/{id}/bekliyor?takip={takip}",
      arguments =
        listOf(
          navArgument("id") { type = NavType.StringType },
          navArgument("takip") { type = NavType.StringType },
        ),
    ) { entry ->
      WaitingScreen(navController, coordinator, entry)
    }
    // Shares the musteri/siparis/{id} prefix with the waiting and completed routes; the final
    // literal segment picks which screen opens.
    builder.composable(
      "musteri/siparis/{id}/takip",
      arguments = listOf(navArgument("id") { type = NavType.StringType }),
    ) { entry ->
      TrackingScreen(orderScreen, navController, trackingScreen, entry)
    }
    // Keyed by `{no}` under musteri/takip rather than by order id under musteri/siparis, so it
    // does not collide with the order tracking route above.
    builder.composable(
      "musteri/takip/{no}",
      arguments = listOf(navArgument("no") { type = NavType.StringType }),
    ) { entry ->
      TrackByNumberScreen(navController, entry)
    }
    builder.composable(
      "musteri/siparis/{id}/tamam",
      arguments = listOf(navArgument("id") { type = NavType.StringType }),
    ) { entry ->
      CompletedScreen(coordinator, navController, entry)
    }
    builder.composable("musteri/siparislerim") {
      MyShipmentsScreen(coordinator, navController)
    }
  }
}
