/*
 * Restart body for the three application step composables. It keeps a KuryeBasvuruState, the view
 * model, a changed mask and a switch selector, and on invoke calls the chosen step with the
 * Composer it receives. The int second argument of invoke is not read.
 */
package app.auth2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.fentazo.sadecekurye.feature.auth.presentation.KuryeBasvuruViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewModelComposable implements Function2 {
    public final int changedBits;
    /**
     * The field named scope holds the form state object that is passed as the first argument to
     * each step.
     */
    public final KuryeBasvuruState scope;
    public final int switchCase;
    public final KuryeBasvuruViewModel viewModel;

    public ViewModelComposable(KuryeBasvuruState kuryeBasvuruState, KuryeBasvuruViewModel kuryeBasvuruViewModel, int changedBits, int switchCase) {
        this.switchCase = switchCase;
        this.scope = kuryeBasvuruState;
        this.viewModel = kuryeBasvuruViewModel;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The forced bit makes the replay always execute; for example a changedBits of 0 becomes 1
        // before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        switch (this.switchCase) {
            case 0:
                CourierApplicationScreenKt.documentsStep(this.scope, this.viewModel, composer, updateChangedFlags);
                break;
            case 1:
                CourierApplicationScreenKt.personalInfoStep(this.scope, this.viewModel, composer, updateChangedFlags);
                break;
            // Any selector other than 0 or 1, such as 2, renders summaryStep.
            default:
                CourierApplicationScreenKt.summaryStep(this.scope, this.viewModel, composer, updateChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
