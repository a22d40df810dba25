/*
 * When invoked, finishes the stored MusteriAkisKoordinatoru, pops the stored NavHostController
 * back to the "musteri/gonder" route, and returns Unit.
 */
package app.delivery;

import androidx.navigation.NavHostController;

import com.fentazo.sadecekurye.musteri.MusteriAkisKoordinatoru;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class FlowFinishAction implements Function0 {
    public final int $variant;
    public final MusteriAkisKoordinatoru $koordinator;
    public final NavHostController $navController;

    public FlowFinishAction(MusteriAkisKoordinatoru koordinator, NavHostController navController, int index) {
        this.$variant = index;
        this.$koordinator = koordinator;
        this.$navController = navController;
    }

    @Override
    public final Object invoke() {
        // All branches are identical: the coordinator is finished first, then the flow goes back
        // to its start. The index has no effect on behaviour.
        switch (this.$variant) {
            case 0: {
                this.$koordinator.finish();
                // With inclusive set to false, "musteri/gonder" stays on the stack and every entry
                // above it is removed. If that route is not on the back stack, nothing is popped
                // and the false result is ignored.
                this.$navController.popBackStack("musteri/gonder", false);
                break;
            }
            case 1: {
                this.$koordinator.finish();
                this.$navController.popBackStack("musteri/gonder", false);
                break;
            }
            default: {
                this.$koordinator.finish();
                this.$navController.popBackStack("musteri/gonder", false);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
