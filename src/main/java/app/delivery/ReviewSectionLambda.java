/*
 * Recomposes a review section of the delivery screen from the captured review state and theme.
 * Variant 0 calls ReviewSection, and 1 and every other value call ReviewDetails. Each call gets
 * the passed Composer and the captured changed flags with the lowest bit set, run through
 * updateChangedFlags, and invoke returns Unit.
 */
package app.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.theme.Theme;

public final class ReviewSectionLambda implements kotlin.jvm.functions.Function2 {
    public final ReviewState state;
    public final Theme theme;
    public final int changed;

    public final int variant;

    public ReviewSectionLambda(ReviewState reviewState, Theme theme, int changed, int variant) {
        this.variant = variant;
        this.state = reviewState;
        this.theme = theme;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int variant = this.variant;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (variant) {
            case 0:
                // The flags are computed inside each branch. Captured changed 2 is passed on as 2
                // | 1 = 3 before updateChangedFlags.
                DeliveryScreen.ReviewSection(this.state, this.theme, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 1:
                DeliveryScreen.ReviewDetails(this.state, this.theme, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                DeliveryScreen.ReviewDetails(this.state, this.theme, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return unit;
    }
}
