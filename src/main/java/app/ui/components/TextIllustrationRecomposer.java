/*
 * Replays one AdBannerKt.AdBanner call with the captured modifier and text whenever it is invoked
 * with a Composer, and returns Unit.
 */
package app.ui.components;

public final class TextIllustrationRecomposer implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String text;
    public final int flags;
    public final int extraFlags;

    public TextIllustrationRecomposer(androidx.compose.ui.Modifier modifier, String text, int flags, int extraFlags) {
        this.modifier = modifier;
        this.text = text;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        ((Integer) ignored).intValue();
        // Only the changed mask is altered, by setting bit 0 and passing it through
        // updateChangedFlags; extraFlags stays as captured.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        AdBannerKt.AdBanner(modifier, text, c, updatedFlags, extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
