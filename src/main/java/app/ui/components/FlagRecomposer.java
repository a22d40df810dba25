/*
 * Holds the arguments of one ButtonsKt.ButtonContent call and repeats that call with the given
 * Composer whenever it is invoked.
 */
package app.ui.components;

public final class FlagRecomposer implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final boolean enabled;
    public final long color;
    public final int flags;

    public FlagRecomposer(String text, boolean enabled, long color, int flags) {
        this.text = text;
        this.enabled = enabled;
        this.color = color;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        ((Integer) ignored).intValue();
        // Only bit 0 is added to the stored changed mask before updateChangedFlags; ButtonContent
        // receives this one mask and no second default mask.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ButtonsKt.ButtonContent(text, enabled, color, c, updatedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
