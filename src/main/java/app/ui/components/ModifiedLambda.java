/*
 * Restart lambda that re-invokes StatesKt.SkeletonLines with the modifier, flags, weight and flag
 * values captured at construction, so Compose can replay the call when its scope recomposes.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ModifiedLambda implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final int flags;
    public final float weight;
    public final int changedFlags;
    public final int extraFlags;

    public ModifiedLambda(Modifier modifier, int flags, float weight, int changedFlags, int extraFlags) {
        this.modifier = modifier;
        this.flags = flags;
        this.weight = weight;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0, Compose's force flag, is OR-ed into the stored changed flags and the result goes
        // through updateChangedFlags; extraFlags are handed over unchanged.
        StatesKt.SkeletonLines(this.modifier, this.flags, this.weight, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
