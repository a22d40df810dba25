package app.delivery

import androidx.navigation.NavHostController

/** The start step's address choice (CourierFlowNavContent, tag 0): opens A2 for the tapped target. */
class ChangeLambda(private val navController: NavHostController, private val kind: Int) : (AddressTarget) -> Unit {
    override fun invoke(target: AddressTarget) {
        navController.navigate("musteri/adres/" + target.routeValue)
    }
}

/** The start step's buttons (CourierFlowNavContent, tag 0): 0 goes on to the package, 1 opens "Gönderilerim" (A10). */
class BackAction(private val navController: NavHostController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) navController.navigate("musteri/paket") else navController.navigate("musteri/siparislerim")
    }
}
