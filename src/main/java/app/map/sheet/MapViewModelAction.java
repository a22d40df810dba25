/*
 * A single click action whose behaviour on the MapViewModel is chosen by kind. Kind 0 clears the
 * selected order, and kind 1 starts a coroutine in the view model's scope. Kind 2 hides the pin
 * sheet and any other kind shows it, each by writing the view model's mutable state.
 */
package app.map.sheet;

import androidx.lifecycle.ViewModelKt;

import com.fentazo.sadecekurye.feature.map.presentation.MapViewModel;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

public final class MapViewModelAction implements Function0 {

    public final MapViewModel viewModel;

    public final int kind;

    public MapViewModelAction(MapViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Passing null is how selectOrder is asked to drop the current selection.
                viewModel.selectOrder(null); // clear selection
                return Unit.INSTANCE;

            case 1:
                MapViewModel viewModel = this.viewModel;
                // The state is captured before launch, so the coroutine works from this snapshot
                // even if the state changes before it runs.
                MapState value = (MapState) viewModel.mutableState.getValue();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LogoutDialogLambda(viewModel, value, null, 1));
                return Unit.INSTANCE;

            case 2:
                MutableStateFlow stateFlow = this.viewModel.mutableState;
                Object value2;
                // Compare-and-set retry loop. If another writer replaces the state between the
                // read and the set, the set fails and the loop rereads, so no concurrent update is
                // overwritten.
                do {
                    value2 = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(value2, ((MapState) value2).withPinSheet(false)));
                return Unit.INSTANCE;

            // Any kind other than 0, 1 or 2, for example 3, lands here and sets the pin sheet flag
            // to true.
            default:
                MutableStateFlow stateFlow2 = this.viewModel.mutableState;
                Object value3;
                do {
                    value3 = stateFlow2.getValue();
                } while (!stateFlow2.compareAndSet(value3, ((MapState) value3).withPinSheet(true)));
                return Unit.INSTANCE;
        }
    }
}
