/*
 * Replays one RoadStripeKt.roadStripe call with the stored modifier, shape, size and color each
 * time it is invoked with a Composer.
 */
package app.ui.components;

public final class ImageRecomposer implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final Orientation shape;
    public final androidx.compose.ui.unit.Dp size;
    public final long color;
    public final int flags;
    public final int extraFlags;

    public ImageRecomposer(androidx.compose.ui.Modifier modifier, Orientation shape, androidx.compose.ui.unit.Dp size, long color, int flags, int extraFlags) {
        this.modifier = modifier;
        this.shape = shape;
        this.size = size;
        this.color = color;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        ((Integer) ignored).intValue();
        // The changed mask gets bit 0 set and goes through updateChangedFlags, while extraFlags is
        // forwarded exactly as it was captured.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        RoadStripeKt.roadStripe(modifier, shape, size, color, c, updatedFlags, extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
