/*
 * A no-argument action that starts a coroutine on the captured scope to act on the captured
 * PagerState. The kind field chooses which of two Flow jobs is built.
 */
package app.auth2;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PagerJumpAction implements Function0 {
    // selects which lambda body runs
    public final int kind;
    // captured scope and pager state
    public final kotlinx.coroutines.CoroutineScope scope;
    public final PagerState pagerState;

    public PagerJumpAction(kotlinx.coroutines.CoroutineScope scope, PagerState pagerState, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        // Kind 0 builds Flow with 0. Every other kind, not only 1, falls to the default branch and
        // builds it with 1.
        switch (kind) {
            case 0: {
                Flow flowPasport = new Flow(0, pagerState, null);
                // The empty context adds nothing to the scope's own context, and DEFAULT start
                // schedules the job at once. invoke returns without waiting for the job.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, flowPasport);
                break;
            }
            default: {
                Flow flow2 = new Flow(1, pagerState, null);
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, flow2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
