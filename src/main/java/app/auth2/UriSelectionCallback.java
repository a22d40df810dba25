/*
 * Receives a picked Uri, possibly null, and stores it with its file name in the view model's
 * KuryeBasvuruState. The name is looked up through the captured Context before the state is
 * touched. The state is then swapped through a compare-and-set retry loop, and kind decides which
 * pair of uri and name arguments of the copy receives the values.
 */
package app.auth2;

import android.content.Context;
import android.net.Uri;

import com.fentazo.sadecekurye.feature.auth.presentation.KuryeBasvuruViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UriSelectionCallback implements Function1 {
    // selects which document slot the picked uri fills
    public final int kind;
    // captured context and view model
    public final Context context;
    public final KuryeBasvuruViewModel viewModel;

    public UriSelectionCallback(KuryeBasvuruViewModel viewModel, Context context, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                Uri uri = (Uri) obj;
                // A null Uri skips the lookup and leaves the name null, so no query runs on the
                // context.
                String queryFileName = uri != null ? CourierApplicationScreenKt.queryFileName(context, uri) : null;
                flow.MutableStateFlow uiState = viewModel.uiState;
                Object object;
                KuryeBasvuruState kuryeBasvuruState;
                // Reads the current state, builds a copy holding the new values and publishes it
                // only if the state is still the one read. If another update won in between,
                // compareAndSet fails and the loop retries with the fresher state, so neither
                // change is lost.
                do {
                    object = uiState.getValue();
                    kuryeBasvuruState = (KuryeBasvuruState) object;
                } while (!uiState.compareAndSet(object, KuryeBasvuruState.copy$default(kuryeBasvuruState, 0, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, uri, queryFileName, false, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, 2147090431, 15)));
                return Unit.INSTANCE;
            }

            case 1: {
                Uri uri2 = (Uri) obj;
                String queryFileName2 = uri2 != null ? CourierApplicationScreenKt.queryFileName(context, uri2) : null;
                flow.MutableStateFlow uiState2 = viewModel.uiState;
                Object object2;
                KuryeBasvuruState kuryeBasvuruState2;
                do {
                    object2 = uiState2.getValue();
                    kuryeBasvuruState2 = (KuryeBasvuruState) object2;
                } while (!uiState2.compareAndSet(object2, KuryeBasvuruState.copy$default(kuryeBasvuruState2, 0, null, null, null, null, null, null, null, null, null, null, null, false, uri2, queryFileName2, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, -536895489, 15)));
                return Unit.INSTANCE;
            }

            default: {
                Uri uri3 = (Uri) obj;
                String queryFileName3 = uri3 != null ? CourierApplicationScreenKt.queryFileName(context, uri3) : null;
                flow.MutableStateFlow uiState3 = viewModel.uiState;
                Object object3;
                KuryeBasvuruState kuryeBasvuruState3;
                do {
                    object3 = uiState3.getValue();
                    kuryeBasvuruState3 = (KuryeBasvuruState) object3;
                } while (!uiState3.compareAndSet(object3, KuryeBasvuruState.copy$default(kuryeBasvuruState3, 0, null, null, null, null, null, null, null, null, null, null, null, false, null, null, uri3, queryFileName3, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, -1073840129, 15)));
                return Unit.INSTANCE;
            }
        }
    }
}
