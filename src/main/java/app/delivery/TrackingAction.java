/*
 * When invoked, passes the stored OrderIdentifier to selectOrder on the stored A8TakipViewModel
 * and returns Unit.
 */
package app.delivery;

import com.fentazo.sadecekurye.musteri.A8TakipViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class TrackingAction implements Function0 {
    public final int $variant;
    public final OrderIdentifier $item;
    public final A8TakipViewModel $viewModel;

    public TrackingAction(A8TakipViewModel viewModel, OrderIdentifier item, int index) {
        this.$variant = index;
        this.$viewModel = viewModel;
        this.$item = item;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so the index has no effect on what runs.
        switch (this.$variant) {
            case 0: {
                this.$viewModel.selectOrder(this.$item);
                break;
            }
            default: {
                this.$viewModel.selectOrder(this.$item);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
