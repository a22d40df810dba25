/*
 * Click handler that, when invoked, reads the current application status state and forwards a
 * status action to the captured callback.
 */
package app.coroutines;

import androidx.compose.runtime.State;

import kotlin.Unit;

public final class DocumentUploadClickLambda implements kotlin.jvm.functions.Function0<Unit> {
    /**
     * 0 forwards whatever nextAction returns; any other value forwards BelgeYukle, and only for a
     * rejected status.
     */
    public final int kind;
    public final kotlin.jvm.functions.Function1 onAction;
    public final State state;

    public DocumentUploadClickLambda(kotlin.jvm.functions.Function1 actionState, State state, int kind) {
        this.kind = kind;
        this.onAction = actionState;
        this.state = state;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                // The state is read at click time, not at construction, so the action reflects the
                // latest status; the result is passed on without a null check.
                StatusAction action = ((ApplicationStatusState) this.state.getValue()).nextAction();
                this.onAction.invoke(action);
                return Unit.INSTANCE;
            default:
                // Only a rejected application offers the document upload action.
                StatusAction action2 = ((ApplicationStatusState) this.state.getValue()).currentStatus() instanceof RejectedStatus ? StatusAction.BelgeYukle : null;
                // Non-rejected statuses yield null here, and the callback is not called at all.
                if (action2 != null) {
                    this.onAction.invoke(action2);
                }
                return Unit.INSTANCE;
        }
    }
}
