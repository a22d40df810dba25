package app.compose.support;

import androidx.compose.runtime.State;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function0;

public final class StateBackCallback extends OnBackPressedCallback {

    public final State state;

    public StateBackCallback(boolean enabled, State state) {
        super(enabled);
        this.state = state;
    }

    /**
     * Reads the state at press time, so the latest Function0 runs without registering again.
     */
    @Override
    public final void handleOnBackPressed() {
        ((Function0) state.getValue()).invoke();
    }
}
