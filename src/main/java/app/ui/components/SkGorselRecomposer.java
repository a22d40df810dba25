/*
 * Restart lambda for SkIllustrationsKt.illustration, which hands one to its restart scope with its
 * own arguments and incoming flags; invoking it draws the illustration again with the given
 * Composer.
 */
package app.ui.components;

public final class SkGorselRecomposer implements functions.ComposableFunction2 {
    public final androidx.compose.ui.Modifier modifier;
    public final float size;
    public final long primaryColor;
    public final long secondaryColor;
    public final functions.ComposableContent content;
    /**
     * changedFlags is the mask that illustration originally received, before it added its own
     * changed bits.
     */
    public final int changedFlags;

    public SkGorselRecomposer(androidx.compose.ui.Modifier modifier, float size, long primaryColor, long secondaryColor, functions.ComposableContent content, int flags) {
        this.modifier = modifier;
        this.size = size;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.content = content;
        this.changedFlags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        ((Integer) ignored).intValue();
        // Bit 0 is set so that the rerun cannot skip, since illustration skips only when that bit
        // is clear.
        int flags = changedFlags | 1;
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
        SkIllustrationsKt.illustration(modifier, size, primaryColor, secondaryColor, content, c, updatedFlags);
        return common.VoidResult.INSTANCE;
    }
}
