/*
 * Restart body for applicationScreen. It keeps two Function0 callbacks, the view model, a changed
 * mask and a switch selector, and replays the call with the Composer passed to invoke. The int
 * second argument of invoke is not read.
 */
package app.auth2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.fentazo.sadecekurye.feature.auth.presentation.KuryeBasvuruViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModelComposable implements Function2 {
    public final int changedBits;
    public final kotlin.jvm.functions.Function0 firstState;
    public final kotlin.jvm.functions.Function0 secondState;
    public final KuryeBasvuruViewModel viewModel;
    public final int switchCase;

    /**
     * The constructor parameters displayAction and clickAction are stored as firstState and
     * secondState, in that order, and are passed to applicationScreen in that order.
     */
    public ModelComposable(kotlin.jvm.functions.Function0 displayAction, kotlin.jvm.functions.Function0 clickAction, KuryeBasvuruViewModel kuryeBasvuruViewModel, int changedBits, int switchCase) {
        this.switchCase = switchCase;
        this.firstState = displayAction;
        this.secondState = clickAction;
        this.viewModel = kuryeBasvuruViewModel;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags are computed once before the switch: bit 1 is set to force the rerun, so a
        // changedBits of 0 becomes 1 before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        // Case 0 and every other value make the identical call. The trailing null, null and 0 are
        // the same in both branches.
        switch (this.switchCase) {
            case 0:
                CourierApplicationScreenKt.applicationScreen(this.firstState, this.secondState, this.viewModel, null, null, composer, updateChangedFlags, 0);
                break;
            default:
                CourierApplicationScreenKt.applicationScreen(this.firstState, this.secondState, this.viewModel, null, null, composer, updateChangedFlags, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
