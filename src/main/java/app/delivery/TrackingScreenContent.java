/*
 * Holds the arguments of one TrackingScreenKt.trackingContent call and repeats it each time
 * Compose invokes it with a Composer. It passes the stored order, modifier, enabled flag,
 * callbacks and view model in constructor order, followed by the saved changed mask with bit 0 set
 * and the default mask.
 */
package app.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.fentazo.sadecekurye.musteri.A8TakipViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class TrackingScreenContent implements Function2 {
    public final int $$changed;
    /**
     * Default mask, passed unchanged as the final argument.
     */
    public final int $$default;
    public final OrderIdentifier $item;
    public final Modifier $modifier;
    public final A8TakipViewModel $viewModel;
    public final Function0 $onBack;
    public final Function2 $content;
    public final boolean $enabled;
    public final Function1 $onAction;
    public final Function0 $onRefresh;

    public TrackingScreenContent(OrderIdentifier item, Modifier modifier, boolean enabled, Function0 onBack, Function2 content, Function1 onAction, Function0 onRefresh, A8TakipViewModel viewModel, int changedFlags, int defaultFlags) {
        this.$item = item;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$onBack = onBack;
        this.$content = content;
        this.$onAction = onAction;
        this.$onRefresh = onRefresh;
        this.$viewModel = viewModel;
        this.$$changed = changedFlags;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object updateChanged) {
        Composer updatedComposer = (Composer) composer;
        ((Integer) updateChanged).getClass();
        // For example, a saved mask of 4 is sent to updateChangedFlags as 5.
        int newChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        TrackingScreenKt.trackingContent(this.$item, this.$modifier, this.$enabled, this.$onBack, this.$content, this.$onAction, this.$onRefresh, this.$viewModel, updatedComposer, newChanged, this.$$default);
        return Unit.INSTANCE;
    }
}
