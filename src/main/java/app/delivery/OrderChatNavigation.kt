package app.delivery

import androidx.navigation.NavHostController

/** Sipariş takip ve sohbet ekranlarına yönlendiren iki parametreli lambdalar.
 * Bir örnek, [kind] ile seçilen lambdadır: 0 siparişin takibi, diğerleri sohbeti.
 */
internal class OrderChatNavigation(
    private val navController: NavHostController,
    private val kind: Int,
) : (String, String) -> Unit {
    override fun invoke(orderId: String, trackingNumber: String) = when (kind) {
        0 -> orderTracking(navController)(orderId, trackingNumber)
        else -> orderChat(navController)(orderId, trackingNumber)
    }

    companion object {
        fun orderChat(
            rootNavController: NavHostController,
        ): (String, String) -> Unit = { siparisId, takipNo ->
            rootNavController.navigate("chat/$siparisId/$takipNo")
        }

        fun orderTracking(
            rootNavController: NavHostController,
        ): (String, String) -> Unit = { id, _ ->
            rootNavController.navigate("musteri/siparis/$id/takip") {
                launchSingleTop = true
                // Down to the flow's start: the search (A7) and the placed order's steps stay behind.
                ReceiverAction(3)(this)
            }
        }
    }
}
