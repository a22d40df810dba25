/*
 * Re-runs the OnlineButton composable during recomposition. It holds the four booleans, the
 * content callback and the flags from one call. When invoked, it calls OnlineButton again with
 * them and the given composer.
 */
package app.bugun.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BugunOptionsRecomposer implements Function2 {

    public final boolean enabled;
    public final boolean checked;
    public final boolean expanded;
    public final boolean highlighted;
    public final Function0 content;
    public final int changed;

    /**
     * The argument order here matches both the field order and the order OnlineButton takes.
     * Reordering either one would silently swap boolean meanings.
     */
    public BugunOptionsRecomposer(boolean enabled, boolean checked, boolean expanded, boolean highlighted, Function0 content, int changed) {
        this.enabled = enabled;
        this.checked = checked;
        this.expanded = expanded;
        this.highlighted = highlighted;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored flags get bit 0 set; for example, 6 becomes 7. updateChangedFlags then
        // adjusts the result before OnlineButton receives it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BugunScreenKt.OnlineButton(enabled, checked, expanded, highlighted, content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
