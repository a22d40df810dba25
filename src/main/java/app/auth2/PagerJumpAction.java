package app.auth2;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 passes 0 to Flow, and every other kind passes 1. Both launch in the captured scope.
 */
public final class PagerJumpAction implements Function0 {
    // selects which lambda body runs
    public final int kind;
    // captured scope and pager state
    public final coroutines.CoroutineScope scope;
    public final PagerState pagerState;

    public PagerJumpAction(coroutines.CoroutineScope scope, PagerState pagerState, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Flow flowPasport = new Flow(0, pagerState, null);
                // The pager work runs in a coroutine because the click callback itself cannot
                // suspend.
                coroutines.CoroutineLauncher.launch(scope, null, null, flowPasport, 3);
                break;
            }
            default: {
                Flow flow2 = new Flow(1, pagerState, null);
                coroutines.CoroutineLauncher.launch(scope, null, null, flow2, 3);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
