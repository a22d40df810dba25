/*
 * Runs the cleanup that a disposable effect set up, once its composable leaves the composition.
 * The variant chosen at construction decides how target is cast and which stop method it receives.
 * Variants 0 to 2 stop work on three view models, 3 unregisters an activity result launcher, and
 * any other value removes a back-press callback.
 */
package app.delivery;

import androidx.compose.runtime.DisposableEffectResult;

import com.fentazo.sadecekurye.musteri.A4FiyatViewModel;
import com.fentazo.sadecekurye.musteri.A7AraniyorViewModel;
import com.fentazo.sadecekurye.musteri.A8TakipViewModel;

import java.util.concurrent.CopyOnWriteArrayList;

public final class DisposeDispatcher implements DisposableEffectResult {
    public final int variant;
    /**
     * The object to clean up. Its runtime type must match the variant, or dispose throws
     * ClassCastException.
     */
    public final Object target;

    public DisposeDispatcher(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void dispose() {
        switch (this.variant) {
            case 0:
                {
                    A4FiyatViewModel viewModel = (A4FiyatViewModel) this.target;
                    viewModel.durdur();
                    return;
                }
            case 1:
                ((A7AraniyorViewModel) this.target).stopPolling();
                return;
            case 2:
                ((A8TakipViewModel) this.target).disconnect();
                return;
            case 3:
                {
                    androidx.activity.result.ActivityResultLauncher launcher = ((androidx.activity.compose.ActivityResultLauncherHolder) this.target).getLauncher();
                    // Stays null only when the holder has no launcher. That case leads to the
                    // exception below rather than a silent skip.
                    kotlin.Unit result;
                    if (launcher != null) {
                        launcher.unregister();
                        result = kotlin.Unit.INSTANCE;
                    } else {
                        result = null;
                    }
                    if (result == null) {
                        throw new IllegalStateException("Launcher has not been initialized");
                    }
                    return;
                }
            case 4:
                // remove() cancels every registration of the callback; its list is a CopyOnWriteArrayList, so a cancel that changes the
                // list does not break the loop.
                ((androidx.activity.OnBackPressedCallback) this.target).remove();
                return;
            // Variant 5 and any value outside 0 to 4 also remove a back-press callback.
            default:
                ((androidx.activity.OnBackPressedCallback) this.target).remove();
                return;
        }
    }
}
