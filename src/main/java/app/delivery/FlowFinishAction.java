package app.delivery;

import androidx.navigation.k0_2;

import com.fentazo.sadecekurye.musteri.MusteriAkisKoordinatoru;

import functions.ClickAction;
import lang.Unit;

public final class FlowFinishAction implements ClickAction {
    public final int $variant;
    public final MusteriAkisKoordinatoru $koordinator;
    public final k0_2 $navController;

    public FlowFinishAction(MusteriAkisKoordinatoru koordinator, k0_2 navController, int index) {
        this.$variant = index;
        this.$koordinator = koordinator;
        this.$navController = navController;
    }

    @Override
    public final Object invoke() {
        // All branches are identical: the coordinator is finished first, then o is called on the
        // controller. The index has no effect on behaviour.
        switch (this.$variant) {
            case 0: {
                this.$koordinator.finish();
                k0_2.o(this.$navController);
                break;
            }
            case 1: {
                this.$koordinator.finish();
                k0_2.o(this.$navController);
                break;
            }
            default: {
                this.$koordinator.finish();
                k0_2.o(this.$navController);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
