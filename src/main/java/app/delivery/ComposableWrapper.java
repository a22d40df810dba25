package app.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import common.Unit;
import functions.ClickAction;
import functions.ComposableFunction2;

/**
 * Restart body that re-runs secondaryButton with the content, modifier, enabled flag and key
 * captured on the first call.
 */
public final class ComposableWrapper implements ComposableFunction2 {
    public final ClickAction content;
    public final Modifier modifier;
    public final boolean enabled;
    public final long key;
    public final int changed;

    public ComposableWrapper(ClickAction content, Modifier modifier, boolean enabled, long key, int changed) {
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.key = key;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Setting bit 1 marks the re-run as forced. updateChangedFlags adjusts the captured mask
        // before it is passed on.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PhoneScreenKt.secondaryButton(this.content, this.modifier, this.enabled, this.key, composer, flags);
        return Unit.INSTANCE;
    }
}
