/*
 * Replays one RoadStripeKt.roadStripeDivider call with the captured modifier, width and height
 * each time it is invoked with a Composer.
 */
package app.ui.components;

public final class SpacerRecomposer implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final float width;
    public final float height;
    public final int flags;
    public final int extraFlags;

    public SpacerRecomposer(androidx.compose.ui.Modifier modifier, float width, float height, int flags, int extraFlags) {
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        ((Integer) ignored).intValue();
        // Bit 0 is added to the captured changed mask and updateChangedFlags adjusts it;
        // extraFlags is forwarded as captured.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        RoadStripeKt.roadStripeDivider(modifier, width, height, c, updatedFlags, extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
