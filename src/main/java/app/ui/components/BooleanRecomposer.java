/*
 * Captures the arguments of one StatesKt.OfflineBanner call and, each time it is invoked with a
 * Composer, makes that call again and returns Unit.
 */
package app.ui.components;

public final class BooleanRecomposer implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    /**
     * flags is the changed mask, which gets bit 0 set before it is passed on; extraFlags goes
     * through untouched.
     */
    public final int flags;
    public final int extraFlags;
    public final int kind;

    public BooleanRecomposer(androidx.compose.ui.Modifier modifier, boolean enabled, int flags, int extraFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.enabled = enabled;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // Both branches make the identical OfflineBanner call, so the value of kind does not
        // change what happens.
        switch (kind) {
            case 0:
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                ((Integer) ignored).intValue();
                // Setting bit 0, the force bit of a Compose changed mask, before
                // updateChangedFlags marks the repeated call as one that must run.
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                StatesKt.OfflineBanner(modifier, enabled, c, updatedFlags, extraFlags);
                break;
            default:
                c = (androidx.compose.runtime.Composer) composer;
                ((Integer) ignored).intValue();
                updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                StatesKt.OfflineBanner(modifier, enabled, c, updatedFlags, extraFlags);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
