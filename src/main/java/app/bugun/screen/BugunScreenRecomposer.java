/*
 * Re-runs one of two daily-screen composables during recomposition. kind chooses which one is
 * called. The modifier, callback and view model stored at construction are passed back with flags
 * that have bit 0 set.
 */
package app.bugun.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.fentazo.sadecekurye.bugun.BugunViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BugunScreenRecomposer implements Function2 {

    public final Modifier modifier;
    public final Function0 content;
    public final BugunViewModel viewModel;
    public final int changed;
    public final int kind;

    /**
     * kind is the last parameter here, although it is assigned first.
     */
    public BugunScreenRecomposer(Modifier modifier, Function0 content, BugunViewModel viewModel, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Kind 0 calls TodayScreen. Any other value, such as 1 or -1, calls TodayContent with the
        // same arguments.
        switch (kind) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BugunScreenKt.TodayScreen(modifier, content, viewModel, composer, updateChangedFlags);
                break;
            default:
                int updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BugunScreenKt.TodayContent(modifier, content, viewModel, composer, updateChangedFlags9);
                break;
        }
        return Unit.INSTANCE;
    }
}
