package app.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.fentazo.sadecekurye.musteri.A8TakipViewModel;
import functions.ClickAction;
import functions.ComposableFunction2;
import functions.ValueCallback;
import lang.Unit;

/**
 * Restart body for trackingContent: it holds all ten arguments of one call, plus the changed and
 * default flags, for replay.
 */
public final class TrackingScreenContent implements ComposableFunction2 {
    public final int $$changed;
    public final int $$default;
    public final OrderIdentifier $item;
    public final Modifier $modifier;
    public final A8TakipViewModel $viewModel;
    public final ClickAction $onBack;
    public final ComposableFunction2 $content;
    public final boolean $enabled;
    public final ValueCallback $onAction;
    public final ClickAction $onRefresh;

    public TrackingScreenContent(OrderIdentifier item, Modifier modifier, boolean enabled, ClickAction onBack, ComposableFunction2 content, ValueCallback onAction, ClickAction onRefresh, A8TakipViewModel viewModel, int changedFlags, int defaultFlags) {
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
        // updateChanged is only null-checked here. Bit 0 is set on the stored changed flags before
        // the replay.
        int newChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // Argument order must match trackingContent exactly. $$default is passed through so
        // defaulted parameters stay defaulted.
        TrackingScreenKt.trackingContent(this.$item, this.$modifier, this.$enabled, this.$onBack, this.$content, this.$onAction, this.$onRefresh, this.$viewModel, updatedComposer, newChanged, this.$$default);
        return Unit.INSTANCE;
    }
}
