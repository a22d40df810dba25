package app.compose.support;

import androidx.compose.runtime.State;

import kotlin.Unit;

import result.ResultLauncher;
import result.ResultLauncherBase;

public final class LauncherCallback extends ResultLauncherBase {

    public final LauncherHolder holder;

    public final State launcherState;

    public LauncherCallback(LauncherHolder launcherHolder, State state) {
        this.holder = launcherHolder;
        this.launcherState = state;
    }

    /**
     * The holder's launcher is read on each call. If none is set yet, nothing launches and
     * IllegalStateException is thrown.
     */
    @Override
    public final void launch(Object obj) {
        ResultLauncher launcher = this.holder.launcher;
        Unit unit = null;
        if (launcher != null) {
            launcher.launch(obj);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
    }
}
