/*
 * Holds the arguments of one PhoneScreenKt.secondaryButton call in final fields, so the call can
 * be run again later against whatever Composer is passed to invoke.
 */
package app.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
    public final Function0 content;
    public final Modifier modifier;
    public final boolean enabled;
    public final long key;
    public final int changed;

    public ComposableWrapper(Function0 content, Modifier modifier, boolean enabled, long key, int changed) {
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.key = key;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The changed argument passed to invoke is ignored. The stored mask gets bit 1 forced on
        // and then goes through updateChangedFlags; for example, a stored 6 becomes 7 first.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PhoneScreenKt.secondaryButton(this.content, this.modifier, this.enabled, this.key, composer, flags);
        return Unit.INSTANCE;
    }
}
