package app.onboarding;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.State;

import app.delivery.AddressSuspendAction;

import d8.c0_2;

import e9.CoroutineLauncher;
import e9.b0_2;

import s8.ClickAction;

/**
 * Click handler for the forward button. It finishes onboarding on the last page and advances the
 * pager otherwise.
 */
public final class ForwardClickAction implements ClickAction {
    public final ClickAction onFinish;
    public final b0_2 scope;
    public final State isLastPage;
    public final PagerState pagerState;
    public final boolean animated;

    public ForwardClickAction(ClickAction onFinish, b0_2 scope, State isLastPage, PagerState pagerState, boolean animated) {
        this.onFinish = onFinish;
        this.scope = scope;
        this.isLastPage = isLastPage;
        this.pagerState = pagerState;
        this.animated = animated;
    }

    @Override
    public final Object invoke() {
        // isLastPage is read on every click rather than at construction. The decision therefore
        // follows the pager's current page, even if this handler is kept across recompositions.
        if (((Boolean) this.isLastPage.getValue()).booleanValue()) {
            this.onFinish.invoke();
        } else {
            // not on the last page yet: move the pager forward in a coroutine
            b0_2 scope = this.scope;
            AddressSuspendAction addressSuspendAction = new AddressSuspendAction(this.pagerState, this.animated, null, 1);
            CoroutineLauncher.x(scope, null, null, addressSuspendAction, 3);
        }
        return c0_2.a;
    }
}
