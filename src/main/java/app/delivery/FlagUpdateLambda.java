/*
 * Restarts a composable that takes a boolean and a Modifier. Variant 0 calls the status indicator,
 * while 1 and every other value call the ad banner with identical arguments. The changed mask gets
 * its low bit set and passes through updateChangedFlags before each call.
 */
package app.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.components.SKAdBannerKt;

/**
 * Restart lambda that re-invokes a flag-driven composable with the same arguments.
 */
public final class FlagUpdateLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Public and set from the constructor; only 0 leads to a different composable than the other
     * values.
     */
    public final int variant;
    /**
 * Holds the enabled flag passed to the composable.
 */
    public final boolean enabled;
    /**
 * Holds the modifier value used by the lambda body.
 */
    public final Modifier modifier;
    public final int changedBits;

    /**
 * Initializes this object with its collaborators.
 */
    public FlagUpdateLambda(final boolean enabled, final Modifier modifier, final int changedBits, final int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (this.variant) {
            case 0: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                final Modifier modifier = this.modifier;
                final boolean enabled = this.enabled;
                CustomerComponents.statusIndicator(enabled, modifier, composer, changedFlags);
                break;
            }
            case 1: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                final Modifier modifier = this.modifier;
                final boolean enabled = this.enabled;
                SKAdBannerKt.SKAdBanner(enabled, modifier, composer, changedFlags);
                break;
            }
            // Makes the same call as variant 1, so every value other than 0 renders the banner.
            default: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                final Modifier modifier = this.modifier;
                final boolean enabled = this.enabled;
                SKAdBannerKt.SKAdBanner(enabled, modifier, composer, changedFlags);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
