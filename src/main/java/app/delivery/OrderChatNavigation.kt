package app.delivery

import androidx.navigation.NavHostController

/** Sipariş takip ve sohbet ekranlarına yönlendiren iki parametreli lambdalar. */
internal object OrderChatNavigation {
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
        }
    }
}
