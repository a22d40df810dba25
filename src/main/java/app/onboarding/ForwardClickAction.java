/*
 * Click handler that either finishes the intro or moves its pager forward. It reads isLastPage at
 * click time, so one instance changes behaviour as the page changes. On the last page it calls
 * onFinish directly; otherwise it launches AddressSuspendAction in the given scope with the pager
 * state and the animation flag.
 */
package app.onboarding;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.State;

import app.delivery.AddressSuspendAction;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

public final class ForwardClickAction implements Function0 {
    public final Function0 onFinish;
    public final CoroutineScope scope;
    public final State isLastPage;
    public final PagerState pagerState;
    public final boolean animated;

    public ForwardClickAction(Function0 onFinish, CoroutineScope scope, State isLastPage, PagerState pagerState, boolean animated) {
        this.onFinish = onFinish;
        this.scope = scope;
        this.isLastPage = isLastPage;
        this.pagerState = pagerState;
        this.animated = animated;
    }

    @Override
    public final Object invoke() {
        // The State is read on each click, and the cast expects it to hold a Boolean.
        if (((Boolean) this.isLastPage.getValue()).booleanValue()) {
            this.onFinish.invoke();
        } else {
            // not on the last page yet: move the pager forward in a coroutine
            CoroutineScope scope = this.scope;
            AddressSuspendAction addressSuspendAction = new AddressSuspendAction(this.pagerState, this.animated, null, 1);
            // launch returns at once, so invoke finishes before the pager moves;
            // EmptyCoroutineContext adds nothing to the scope's own context.
            BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, addressSuspendAction);
        }
        return Unit.INSTANCE;
    }
}
