/*
 * Repeats one StatesKt.SkeletonList call with the captured modifier, index, weight and enabled
 * flag whenever it is invoked with a Composer, and returns Unit.
 */
package app.ui.components;

public final class StateRecomposer implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final int index;
    public final float weight;
    public final boolean enabled;
    public final int flags;
    public final int extraFlags;

    public StateRecomposer(androidx.compose.ui.Modifier modifier, int index, float weight, boolean enabled, int flags, int extraFlags) {
        this.modifier = modifier;
        this.index = index;
        this.weight = weight;
        this.enabled = enabled;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        ((Integer) ignored).intValue();
        // The changed mask gains bit 0 before updateChangedFlags, while the default mask
        // extraFlags is passed on unchanged.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        StatesKt.SkeletonList(modifier, index, weight, enabled, c, updatedFlags, extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
