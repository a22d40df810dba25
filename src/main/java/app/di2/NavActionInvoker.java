package app.di2;

import androidx.navigation.k0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import routes.PopUpToBuilder;

/**
 * One Function0 per navigation action, selected by variant. Several variants open the same route,
 * and several only pop the back stack.
 */
public final class NavActionInvoker implements Function0 {
    public final int variant;
    public final k0_2 navController;

    public NavActionInvoker(k0_2 k0Var, int i) {
        this.variant = i;
        this.navController = k0Var;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Every navigate call in this switch passes the route with null and 6.
                k0_2.m(this.navController, "courier_compliance", null, 6);
                break;
            case 1:
                // The boolean from n is ignored in these cases. Only the default branch acts on
                // it.
                this.navController.n();
                break;
            case 2:
                this.navController.n();
                break;
            case 3:
                k0_2.m(this.navController, "settings", null, 6);
                break;
            case 4:
                k0_2.m(this.navController, "jobs", null, 6);
                break;
            case 5:
                k0_2.m(this.navController, "courier_compliance", null, 6);
                break;
            case 6:
                k0_2.m(this.navController, "auction_courier", null, 6);
                break;
            case 7:
                k0_2.m(this.navController, "wallet", null, 6);
                break;
            case 8:
                k0_2.m(this.navController, "feed", null, 6);
                break;
            case 9:
                this.navController.n();
                break;
            case 10:
                k0_2.m(this.navController, "create_post", null, 6);
                break;
            case 11:
                this.navController.n();
                break;
            case 12:
                this.navController.n();
                break;
            case 13:
                this.navController.n();
                break;
            case 14:
                k0_2.m(this.navController, "courier_compliance", null, 6);
                break;
            case 15:
                k0_2.m(this.navController, "kurye_basvuru", null, 6);
                break;
            // Any variant above 15, or below 0, lands here.
            default:
                k0_2 navController = this.navController;
                // Falls back to the main route when there is nothing to pop.
                if (!navController.n()) {
                    navController.l("main", new PopUpToBuilder(11));
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
