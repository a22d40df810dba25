/*
 * Restart lambda shared by three illustration composables in SkIllustrationsKt: kind picks
 * routeIllustration, earningsIllustration or packageIllustration, each called with the captured
 * size, modifier, two colors and flags. invoke returns the fixed d8.c0_2.a.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class SlotLambda implements s8.e_2 {
    public final int kind;
    public final Modifier modifier;
    public final float size;
    public final long colorA;
    public final long colorB;
    public final int changedFlags;
    public final int extraFlags;

    /**
     * kind comes last here but is read only by invoke's switch; colorA and colorB are raw long
     * color values passed unchanged to the chosen illustration.
     */
    public SlotLambda(float size, Modifier modifier, long colorA, long colorB, int changedFlags, int extraFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.size = size;
        this.colorA = colorA;
        this.colorB = colorB;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // 0 selects the route and 1 the earnings illustration; any other kind falls to
        // packageIllustration, and every branch sets bit 0 of the changed flags before
        // updateChangedFlags.
        switch (this.kind) {
            case 0:
                SkIllustrationsKt.routeIllustration(this.size, this.modifier, this.colorA, this.colorB, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
                break;
            case 1:
                SkIllustrationsKt.earningsIllustration(this.size, this.modifier, this.colorA, this.colorB, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
                break;
            default:
                SkIllustrationsKt.packageIllustration(this.size, this.modifier, this.colorA, this.colorB, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
                break;
        }
        return d8.c0_2.a;
    }
}
