/*
 * A Function0 that performs one navigation step chosen by variant, either going to a fixed route
 * or popping the back stack. Variants 0, 5 and 14 all go to courier_compliance. Variants 1, 2, 9,
 * 11, 12 and 13 all pop once and ignore the result. Any variant outside 0 to 15 pops and, if
 * nothing was popped, goes to main.
 */
package app.di2;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import routes.PopUpToBuilder;

public final class NavActionInvoker implements Function0<Unit> {
    public final int variant;
    public final NavHostController navController;

    /**
     * variant is fixed at construction; NavHostContent builds this with variant 0.
     */
    public NavActionInvoker(NavHostController k0Var, int i) {
        this.variant = i;
        this.navController = k0Var;
    }

    @Override
    public final Unit invoke() {
        switch (this.variant) {
            case 0:
                this.navController.navigate("courier_compliance");
                break;
            case 1:
                this.navController.popBackStack();
                break;
            case 2:
                this.navController.popBackStack();
                break;
            case 3:
                this.navController.navigate("settings");
                break;
            case 4:
                this.navController.navigate("jobs");
                break;
            case 5:
                this.navController.navigate("courier_compliance");
                break;
            case 6:
                this.navController.navigate("auction_courier");
                break;
            case 7:
                this.navController.navigate("wallet");
                break;
            case 8:
                this.navController.navigate("feed");
                break;
            case 9:
                this.navController.popBackStack();
                break;
            case 10:
                this.navController.navigate("create_post");
                break;
            case 11:
                this.navController.popBackStack();
                break;
            case 12:
                this.navController.popBackStack();
                break;
            case 13:
                this.navController.popBackStack();
                break;
            case 14:
                this.navController.navigate("courier_compliance");
                break;
            case 15:
                this.navController.navigate("kurye_basvuru");
                break;
            // The default branch covers every value outside 0 to 15, including negative ones, and
            // it is the only branch that checks popBackStack's result.
            default:
                NavHostController navController = this.navController;
                // Falls back to the main route when there is nothing to pop.
                if (!navController.popBackStack()) {
                    // The PopUpToBuilder(11) options are applied to this navigation to main.
                    navController.navigate("main", new PopUpToBuilder(11));
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
