/*
 * Runs one navigation step on the stored NavHostController, chosen by $variant when invoke is
 * called. Most indices either navigate to a fixed route or pop the back stack. Indices 4 and 14
 * also hand navigate a Function1, which Navigation applies to the NavOptionsBuilder for that call.
 * Indices 0 to 28 each have a branch, and any other value navigates to "feed". Several indices
 * share one action; for example, 0 and 6 both open "musteri/paket".
 */
package app.delivery;

import androidx.navigation.NavHostController;

import app.callbacks.DispatchLambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NavigationAction implements Function0<Unit> {
    /**
     * Branch selector, set from the constructor's second argument; values of 29 and above fall to
     * the default.
     */
    public final int $variant;
    public final NavHostController $navController;

    public NavigationAction(NavHostController navController, int index) {
        this.$variant = index;
        this.$navController = navController;
    }

    @Override
    public final Unit invoke() {
        switch (this.$variant) {
            case 0: {
                // navigate throws IllegalArgumentException if the graph has no destination
                // matching the route, so each route string here must exist in the host's graph.
                this.$navController.navigate("musteri/paket");
                break;
            }
            case 1: {
                this.$navController.navigate("musteri/siparislerim");
                break;
            }
            case 2: {
                // popBackStack() returns false when there is nothing to pop; that result is
                // ignored here and in every other pop branch.
                this.$navController.popBackStack();
                break;
            }
            case 3: {
                this.$navController.popBackStack();
                break;
            }
            case 4: {
                NavHostController navController = this.$navController;
                DispatchLambda callback = new DispatchLambda(27);
                // Only this branch and index 14 pass a builder, and each invoke creates a new
                // builder object.
                navController.navigate("musteri/siparislerim", (kotlin.jvm.functions.Function1) callback);
                break;
            }
            case 5: {
                this.$navController.popBackStack();
                break;
            }
            case 6: {
                this.$navController.navigate("musteri/paket");
                break;
            }
            case 7: {
                this.$navController.popBackStack();
                break;
            }
            case 8: {
                this.$navController.popBackStack();
                break;
            }
            case 9: {
                this.$navController.navigate("musteri/fiyat");
                break;
            }
            case 10: {
                this.$navController.popBackStack();
                break;
            }
            case 11: {
                this.$navController.popBackStack();
                break;
            }
            case 12: {
                this.$navController.popBackStack();
                break;
            }
            case 13: {
                this.$navController.popBackStack();
                break;
            }
            case 14: {
                NavHostController navController = this.$navController;
                ReceiverAction receiver = new ReceiverAction(1);
                // Same form as index 4, but with a ReceiverAction builder for the "musteri/odeme"
                // route.
                navController.navigate("musteri/odeme", (kotlin.jvm.functions.Function1) receiver);
                break;
            }
            case 15: {
                this.$navController.popBackStack();
                break;
            }
            case 16: {
                this.$navController.popBackStack();
                break;
            }
            case 17: {
                this.$navController.popBackStack();
                break;
            }
            case 18: {
                this.$navController.popBackStack();
                break;
            }
            case 19: {
                this.$navController.popBackStack();
                break;
            }
            case 20: {
                this.$navController.popBackStack();
                break;
            }
            case 21: {
                this.$navController.popBackStack();
                break;
            }
            case 22: {
                this.$navController.popBackStack();
                break;
            }
            case 23: {
                this.$navController.popBackStack();
                break;
            }
            case 24: {
                // Indices 24 to 28 open top-level routes that have no "musteri/" prefix, as does
                // the "feed" default below.
                this.$navController.navigate("profile");
                break;
            }
            case 25: {
                this.$navController.navigate("create_post");
                break;
            }
            case 26: {
                this.$navController.navigate("referral");
                break;
            }
            case 27: {
                this.$navController.navigate("leaderboard");
                break;
            }
            case 28: {
                this.$navController.navigate("wallet");
                break;
            }
            default: {
                // Reached by any index outside 0 to 28, such as 29 or -1.
                this.$navController.navigate("feed");
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
