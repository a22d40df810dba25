/*
 * A no-argument action that writes a fixed pair of values into two captured MutableStates, first
 * and then second, with kind choosing the pair. Each write is seen by whatever reads that state.
 */
package app.auth2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFormAction implements Function0 {
    // selects which lambda body runs
    public final int kind;
    // captured states
    public final MutableState firstState;
    public final MutableState secondState;

    public ResetFormAction(MutableState firstState, MutableState secondState, int kind) {
        this.kind = kind;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        // Kinds 1 and 2 both store null and the empty string. Kinds 3 and 4 both store false and
        // the empty string. Kind 5 and every other value store the empty string and then true.
        switch (kind) {
            case 0: {
                // Kind 0 stores true in the first state and false in the second.
                firstState.setValue(Boolean.TRUE);
                secondState.setValue(Boolean.FALSE);
                break;
            }
            case 1: {
                // The first state must accept null for these kinds.
                firstState.setValue(null);
                secondState.setValue("");
                break;
            }
            case 2: {
                firstState.setValue(null);
                secondState.setValue("");
                break;
            }
            case 3: {
                firstState.setValue(Boolean.FALSE);
                secondState.setValue("");
                break;
            }
            case 4: {
                firstState.setValue(Boolean.FALSE);
                secondState.setValue("");
                break;
            }
            case 5: {
                firstState.setValue("");
                secondState.setValue(Boolean.TRUE);
                break;
            }
            default: {
                firstState.setValue("");
                secondState.setValue(Boolean.TRUE);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
