package app.delivery;

import android.content.Context;

import androidx.compose.runtime.State;

import com.fentazo.sadecekurye.musteri.A1GonderiBaslatViewModel;

/**
 * Click handler for the location step. It first sets a flag in the view model's state, then looks
 * for either of the two location permissions. If one is granted it requests the location; if the
 * state shows an earlier denial it falls back to manual entry of the pickup address; otherwise it
 * launches the permission request.
 */
public final class PermissionCheckAction implements kotlin.jvm.functions.Function0 {
    public final /* synthetic */ A1GonderiBaslatViewModel $viewModel;
    public final /* synthetic */ Context $context;
    public final /* synthetic */ kotlin.jvm.functions.Function0 $onRequestLocation;
    public final /* synthetic */ kotlin.jvm.functions.Function1 $onRequestAddress;
    public final /* synthetic */ androidx.activity.compose.ManagedActivityResultLauncher $permissionLauncher;
    public final /* synthetic */ State<LocationPermissionState> $uiState;

    public PermissionCheckAction(A1GonderiBaslatViewModel a1GonderiBaslatViewModel, Context context, kotlin.jvm.functions.Function0 clickAction, kotlin.jvm.functions.Function1 valueCallback, androidx.activity.compose.ManagedActivityResultLauncher launcherCallback, State<LocationPermissionState> state) {
        this.$viewModel = a1GonderiBaslatViewModel;
        this.$context = context;
        this.$onRequestLocation = clickAction;
        this.$onRequestAddress = valueCallback;
        this.$permissionLauncher = launcherCallback;
        this.$uiState = state;
    }

    @Override
    public final Object invoke() {
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow;
        LocationPermissionState locationPermissionState;
        // The state is replaced by a copy whose first argument is true, retrying until
        // compareAndSet succeeds so that an update made at the same time by another caller is not
        // overwritten.
        do {
            mutableStateFlow = this.$viewModel.uiState;
            locationPermissionState = (LocationPermissionState) mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(locationPermissionState, LocationPermissionState.copy$default(locationPermissionState, true, null, null, 10)));
        boolean permissionGranted = false;
        int index = 0;
        // Only the first two entries of locationPermissions are checked, and one granted
        // permission is enough; checkSelfPermission returns 0 for a granted permission.
        while (index < 2) {
            String str = OrderStartScreenKt.locationPermissions[index];
            if (androidx.core.content.ContextCompat.checkSelfPermission(this.$context, str) == 0) {
                permissionGranted = true;
                break;
            }
            index++;
        }
        if (permissionGranted) {
            this.$onRequestLocation.invoke();
        } else if (((LocationPermissionState) this.$uiState.getValue()).permissionDenied) {
            this.$viewModel.onLocationDenied();
            this.$onRequestAddress.invoke(AddressTarget.Alis);
        } else {
            // With no permission granted and no earlier denial, the permission list is handed to
            // the launcher.
            this.$permissionLauncher.a(OrderStartScreenKt.locationPermissions);
        }
        return kotlin.Unit.INSTANCE;
    }
}
