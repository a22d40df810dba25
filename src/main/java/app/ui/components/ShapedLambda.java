/*
 * Restart lambda that replays StatesKt.SkeletonBox with the modifier, elevation, Dp padding and
 * Shape captured at construction when Compose recomposes its scope.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Dp;

public final class ShapedLambda implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final float elevation;
    public final Dp padding;
    public final Shape shape;
    public final int changedFlags;
    public final int extraFlags;

    public ShapedLambda(Modifier modifier, float elevation, Dp dp, Shape shape, int changedFlags, int extraFlags) {
        this.modifier = modifier;
        this.elevation = elevation;
        this.padding = dp;
        this.shape = shape;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The stored changed flags get bit 0, Compose's force flag, and pass through
        // updateChangedFlags, so the replayed call is treated as forced; extraFlags are handed
        // over unchanged.
        StatesKt.SkeletonBox(this.modifier, this.elevation, this.padding, this.shape, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
