/*
 * Zero-argument callback bound to a TrackingViewModel, whose behaviour depends on kind. Kind 0
 * starts a status update for the view model's last tracking number in its viewModelScope and
 * returns Unit. Any other kind returns the current token from the view model's tokenManager.
 */
package tracking.ui;

import androidx.lifecycle.BackgroundSuspendTask;
import androidx.lifecycle.ViewModelKt;

import com.fentazo.sadecekurye.feature.tracking.presentation.TrackingViewModel;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrackingAction implements Function0
{
    public final int kind;
    public final TrackingViewModel viewModel;
    
    public TrackingAction(final TrackingViewModel viewModel, final int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final String lastTrackingNumber = this.viewModel.lastTrackingNumber;
                // With no last tracking number nothing is launched, and the call still returns
                // Unit.
                if (lastTrackingNumber != null) {
                    final TrackingViewModel viewModel = this.viewModel;
                    // Reports the current tracking number with the "PickedUp" status.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BackgroundSuspendTask(viewModel, lastTrackingNumber, "PickedUp", null, null, 24));
                }
                return Unit.INSTANCE;
            }
            default: {
                final String token = this.viewModel.tokenManager.getToken();
                String s;
                // A missing token is returned as an empty string, so this branch always yields a
                // non-null String.
                if ((s = token) == null) {
                    s = "";
                }
                return s;
            }
        }
    }
}
