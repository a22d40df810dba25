package app.delivery;

import androidx.navigation.k0_2;

import app.callbacks.DispatchLambda;
import functions.ClickAction;
import lang.Unit;

/**
 * Click action whose behaviour is fixed at construction by $variant; each index maps to one call
 * on the stored controller.
 */
public final class NavigationAction implements ClickAction {
    public final int $variant;
    public final k0_2 $navController;

    public NavigationAction(k0_2 navController, int index) {
        this.$variant = index;
        this.$navController = navController;
    }

    @Override
    public final Object invoke() {
        // Callers refer to these indices by number, so renumbering breaks them. Several share a
        // call: 0 and 6 both use "musteri/paket"; 2, 3, 5, 11, 13 and 16 call o; 7, 8, 10, 12, 15
        // and 17 to 23 call n.
        switch (this.$variant) {
            case 0: {
                // The same trailing 6 and null go with every route passed to m in this switch.
                k0_2.m(this.$navController, "musteri/paket", null, 6);
                break;
            }
            case 1: {
                k0_2.m(this.$navController, "musteri/siparislerim", null, 6);
                break;
            }
            case 2: {
                k0_2.o(this.$navController);
                break;
            }
            case 3: {
                k0_2.o(this.$navController);
                break;
            }
            case 4: {
                k0_2 navController = this.$navController;
                // Unlike the plain route calls, this one and index 14 pass an extra callback
                // object to l along with the route.
                DispatchLambda callback = new DispatchLambda(27);
                navController.l("musteri/siparislerim", callback);
                break;
            }
            case 5: {
                k0_2.o(this.$navController);
                break;
            }
            case 6: {
                k0_2.m(this.$navController, "musteri/paket", null, 6);
                break;
            }
            case 7: {
                this.$navController.n();
                break;
            }
            case 8: {
                this.$navController.n();
                break;
            }
            case 9: {
                k0_2.m(this.$navController, "musteri/fiyat", null, 6);
                break;
            }
            case 10: {
                this.$navController.n();
                break;
            }
            case 11: {
                k0_2.o(this.$navController);
                break;
            }
            case 12: {
                this.$navController.n();
                break;
            }
            case 13: {
                k0_2.o(this.$navController);
                break;
            }
            case 14: {
                k0_2 navController = this.$navController;
                // ReceiverAction is built with index 1 for the "musteri/odeme" route.
                ReceiverAction receiver = new ReceiverAction(1);
                navController.l("musteri/odeme", receiver);
                break;
            }
            case 15: {
                this.$navController.n();
                break;
            }
            case 16: {
                k0_2.o(this.$navController);
                break;
            }
            case 17: {
                this.$navController.n();
                break;
            }
            case 18: {
                this.$navController.n();
                break;
            }
            case 19: {
                this.$navController.n();
                break;
            }
            case 20: {
                this.$navController.n();
                break;
            }
            case 21: {
                this.$navController.n();
                break;
            }
            case 22: {
                this.$navController.n();
                break;
            }
            case 23: {
                this.$navController.n();
                break;
            }
            case 24: {
                k0_2.m(this.$navController, "profile", null, 6);
                break;
            }
            case 25: {
                k0_2.m(this.$navController, "create_post", null, 6);
                break;
            }
            case 26: {
                k0_2.m(this.$navController, "referral", null, 6);
                break;
            }
            case 27: {
                k0_2.m(this.$navController, "leaderboard", null, 6);
                break;
            }
            case 28: {
                k0_2.m(this.$navController, "wallet", null, 6);
                break;
            }
            // Any index outside 0 to 28, negatives included, goes to "feed".
            default: {
                k0_2.m(this.$navController, "feed", null, 6);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
