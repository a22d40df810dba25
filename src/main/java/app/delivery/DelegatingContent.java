/*
 * Stores the arguments for one of two composables and redraws it when Compose invokes it with a
 * Composer. Either target receives the stored $isActive first, then the cast $primary, then the
 * Composer and the saved changed mask with its lowest bit set.
 */
package app.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.di2.RoleSelectionLayouts;
import app.theme.Theme;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Index 0 draws CourierPulse with $primary as a Theme. Any other index draws ActiveToggle with
 * $primary as a Function0. A $primary of the wrong type throws ClassCastException.
 */
public final class DelegatingContent implements Function2 {
    public final int $variant;
    public final int $$changed;
    public final boolean $isActive;
    public final Object $primary;

    /**
     * Parameter order differs from field order: the index is the third argument and the value for
     * $primary comes last.
     */
    public DelegatingContent(int changedFlags, boolean isActive, int index, Object primary) {
        this.$variant = index;
        this.$isActive = isActive;
        this.$primary = primary;
        this.$$changed = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object updateChanged) {
        switch (this.$variant) {
            case 0: {
                Theme theme = (Theme) this.$primary;
                Composer updatedComposer = (Composer) composer;
                ((Integer) updateChanged).intValue();
                // The mask saved at creation, not the Integer passed to invoke, is what reaches
                // the target; for example, 2 is sent as 3.
                int newChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                SearchingScreenKt.CourierPulse(this.$isActive, theme, updatedComposer, newChanged);
                break;
            }
            default: {
                Function0 action = (Function0) this.$primary;
                Composer updatedComposer = (Composer) composer;
                ((Integer) updateChanged).intValue();
                int newChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                RoleSelectionLayouts.ActiveToggle(this.$isActive, action, updatedComposer, newChanged);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
