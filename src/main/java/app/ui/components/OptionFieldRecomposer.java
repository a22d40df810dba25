/*
 * Repeats one StatesKt.ErrorStateWithMessage call with its captured label, modifier, number,
 * checked flag, item and click handler whenever it is invoked with a Composer.
 */
package app.ui.components;

public final class OptionFieldRecomposer implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * number and checked are boxed types, so a null can be captured and forwarded as it is.
     */
    public final Integer number;
    public final Boolean checked;
    public final ErrorMode item;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int flags;
    public final int extraFlags;

    public OptionFieldRecomposer(String label, androidx.compose.ui.Modifier modifier, Integer number, Boolean checked, ErrorMode item, kotlin.jvm.functions.Function0 onClick, int flags, int extraFlags) {
        this.label = label;
        this.modifier = modifier;
        this.number = number;
        this.checked = checked;
        this.item = item;
        this.onClick = onClick;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        ((Integer) ignored).intValue();
        // The stored changed mask is given bit 0 and adjusted by updateChangedFlags; the second
        // mask, extraFlags, reaches ErrorStateWithMessage unchanged.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        StatesKt.ErrorStateWithMessage(label, modifier, number, checked, item, onClick, c, updatedFlags, extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
