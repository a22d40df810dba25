/*
 * Re-runs one of two delivery review composables for a recompose scope, using the state, view
 * model and theme captured at construction. Variant 0 draws the label grid and every other value
 * draws the rating section. Both get the passed Composer and the captured changed flags run
 * through updateChangedFlags, and invoke returns Unit.
 */
package app.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.theme.Theme;
import com.fentazo.sadecekurye.musteri.A9TeslimViewModel;

public final class DeliveryLambda implements kotlin.jvm.functions.Function2 {
    public final ReviewState state;
    public final A9TeslimViewModel viewModel;
    public final Theme theme;
    public final int changed;

    /**
     * 0 picks LabelGrid; any other value picks RatingSection.
     */
    public final int variant;

    public DeliveryLambda(ReviewState reviewState, A9TeslimViewModel a9TeslimViewModel, Theme theme, int changed, int variant) {
        this.variant = variant;
        this.state = reviewState;
        this.viewModel = a9TeslimViewModel;
        this.theme = theme;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final ReviewState reviewState = this.state;
        final A9TeslimViewModel a9TeslimViewModel = this.viewModel;
        final Theme theme = this.theme;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The lowest bit is ORed in before updateChangedFlags, so captured flags of 8 go in as 9.
        final int _updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        final int variant = this.variant;
        switch (variant) {
            case 0:
                DeliveryScreen.LabelGrid(reviewState, a9TeslimViewModel, theme, composer, _updateChangedFlags);
                break;
            default:
                DeliveryScreen.RatingSection(reviewState, a9TeslimViewModel, theme, composer, _updateChangedFlags);
                break;
        }
        return unit;
    }
}
