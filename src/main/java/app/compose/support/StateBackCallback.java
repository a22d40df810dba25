package app.compose.support;

import androidx.compose.runtime.State;

import backpress.BackCallback;

import functions.ClickAction;

public final class StateBackCallback extends BackCallback {

    public final State state;

    public StateBackCallback(boolean enabled, State state) {
        super(enabled);
        this.state = state;
    }

    /**
     * Reads the state at press time, so the latest ClickAction runs without registering again.
     */
    @Override
    public final void onBackPressed() {
        ((ClickAction) state.getValue()).invoke();
    }
}
