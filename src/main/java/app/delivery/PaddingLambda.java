package app.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Restart lambda that re-invokes the brand logo composable.
 */
public final class PaddingLambda implements kotlin.jvm.functions.Function2 {
    /**
 * Holds the modifier value used by the lambda body.
 */
    public final Modifier modifier;
    /**
     * Passed unchanged as the float argument of brandLogo.
     */
    public final float elevation;
    /**
 * Holds value for changedbits.
 */
    public final int changedBits;

    /**
 * Initializes this object with its collaborators.
 */
    public PaddingLambda(Modifier modifier, float f, int changedBits) {
        this.modifier = modifier;
        this.elevation = f;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        Modifier modifier = this.modifier;
        float f = this.elevation;
        // Bit 0 forces the restarted call to recompose; the other bits are kept from the original
        // call.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        CustomerComponents.brandLogo(modifier, f, (Composer) composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
