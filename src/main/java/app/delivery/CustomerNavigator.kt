/*
 * Turns customer-flow events into navigation on one NavHostController. Each instance uses kind to
 * choose one of the companion factories. It then calls that factory's lambda with the incoming
 * value, cast to the type the lambda expects. Each factory captures the controller and builds a
 * route string. Some factories set launchSingleTop, so repeated events do not stack copies of the
 * top destination. A value of the wrong type for the chosen kind throws ClassCastException.
 */
package app.delivery

import androidx.navigation.NavHostController

/** Müşteri akış [rootNavController] imzasını paylaşan yönlendirme lambda kapsayıcısı.
 * Bir örnek, [kind] ile seçilen lambdadır: 0 adres, 1 tamamlandı, 2 takip, 3 adres kaydı, 4 bekliyor,
 * diğerleri takip numarasıyla kargo takibi.
 */
internal class CustomerNavigator(
    private val navController: NavHostController,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * A new lambda is built on every call. Any kind outside 0 to 4, including negative values,
     * falls to the tracking route: kind 7 with "ABC" navigates to tracking/ABC.
     */
    override fun invoke(value: Any?) = when (kind) {
        0 -> a2Adres(navController)(value as AdresAdimi)
        1 -> a9Tamamlandi(navController)(value as String)
        2 -> a8Takip(navController)(value as String)
        3 -> a3AdresKaydi(navController)(value as AdresSonrakiRota)
        4 -> a6Bekliyor(navController)(value as OrderResult)
        else -> trackingScreen(navController)(value as String)
    }

    companion object {
        fun a2Adres(
            rootNavController: NavHostController,
        ): (AdresAdimi) -> Unit = { hedef ->
            rootNavController.navigate("musteri/adres/" + hedef.rota)
        }

        fun a3AdresKaydi(
            rootNavController: NavHostController,
        ): (AdresSonrakiRota) -> Unit = { sonraki ->
            when (sonraki) {
                is AdresSonrakiRota.Teslim ->
                    rootNavController.navigate("musteri/adres/teslim") {
                        launchSingleTop = true
                    }
                // Geri pops the back stack instead of navigating to a new route.
                AdresSonrakiRota.Geri -> rootNavController.popBackStack()
            }
        }

        fun a8Takip(
            rootNavController: NavHostController,
        ): (String) -> Unit = { id ->
            rootNavController.navigate("musteri/siparis/$id/takip")
        }

        fun a9Tamamlandi(
            rootNavController: NavHostController,
        ): (String) -> Unit = { id ->
            rootNavController.navigate("musteri/siparis/$id/tamam") {
                launchSingleTop = true
            }
        }

        /**
         * Both ids go into the route, for example siparisId 42 and takipNo T9 give
         * musteri/siparis/42/bekliyor?takip=T9.
         */
        fun a6Bekliyor(
            rootNavController: NavHostController,
        ): (OrderResult) -> Unit = { sonuc ->
            // Takip numarası "?takip=" sorgu parametresi olarak taşınır.
            val siparisId = sonuc.siparisId
            val takip = sonuc.takipNo
            rootNavController.navigate("musteri/siparis/$siparisId/bekliyor?takip=$takip") {
                launchSingleTop = true
            }
        }

        fun trackingScreen(
            rootNavController: NavHostController,
        ): (String) -> Unit = { trackingNumber ->
            rootNavController.navigate("tracking/$trackingNumber")
        }
    }
}
