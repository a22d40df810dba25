package app.coroutines;

import androidx.compose.runtime.State;

import d8.c0_2;

/**
 * Reads the state when clicked, so each click acts on the latest value, not on one captured at
 * construction.
 */
public final class DocumentUploadClickLambda implements s8.a_2 {
    public final int kind;
    public final s8.c_2 onAction;
    public final State state;

    public DocumentUploadClickLambda(s8.c_2 actionState, State state, int kind) {
        this.kind = kind;
        this.onAction = actionState;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 forwards whatever next action the state reports.
                StatusAction action = ((ApplicationStatusState) this.state.getValue()).nextAction();
                this.onAction.invoke(action);
                return c0_2.a;
            default:
                // Only a rejected application offers the document upload action.
                StatusAction action2 = ((ApplicationStatusState) this.state.getValue()).currentStatus() instanceof RejectedStatus ? StatusAction.BelgeYukle : null;
                // For any status that is not rejected, nothing is sent.
                if (action2 != null) {
                    this.onAction.invoke(action2);
                }
                return c0_2.a;
        }
    }
}
