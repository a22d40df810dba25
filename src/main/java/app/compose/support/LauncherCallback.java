/*
 * Wraps an ActivityResultLauncherHolder so callers get an ActivityResultLauncher that forwards
 * each launch to whatever launcher the holder has at call time, while the contract is read from a
 * Compose State. Both launch overloads throw IllegalStateException while the holder's launcher is
 * still null, so launching before registration fails at once instead of being dropped. unregister
 * always throws, and getContract casts the state's current value.
 */
package app.compose.support;

import androidx.activity.compose.ActivityResultLauncherHolder;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.runtime.State;
import androidx.core.app.ActivityOptionsCompat;

import kotlin.Unit;


public final class LauncherCallback extends ActivityResultLauncher {

    public final ActivityResultLauncherHolder holder;

    public final State launcherState;

    public LauncherCallback(ActivityResultLauncherHolder launcherHolder, State state) {
        this.holder = launcherHolder;
        this.launcherState = state;
    }

    @Override
    public final void launch(Object obj) {
        ActivityResultLauncher launcher = this.holder.getLauncher();
        // unit stays null only when the holder had no launcher; the check below turns that case
        // into the exception.
        Unit unit = null;
        if (launcher != null) {
            launcher.launch(obj);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
    }

    /** Same as launch(input), with the options handed to the registered launcher. */
    @Override
    public final void launch(Object input, ActivityOptionsCompat options) {
        ActivityResultLauncher launcher = this.holder.getLauncher();
        if (launcher == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
        launcher.launch(input, options);
    }

    /** Registration follows the composition that remembered this launcher, never a manual call. */
    @Override
    public final void unregister() {
        throw new UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult");
    }

    /** The contract currently held by launcherState. */
    @Override
    public final ActivityResultContract getContract() {
        return (ActivityResultContract) this.launcherState.getValue();
    }
}
