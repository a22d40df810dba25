/*
 * Resume state for owner.intercept: node is kept between suspensions, and invokeSuspend saves the
 * incoming value, ORs in the high flag bit and calls intercept again with null and itself.
 */
package app.flow;

import app.coroutines.ContinuationBase;

public final class ResumeContinuation extends ContinuationBase {
    public final ComposableLambdaHolder owner;
    public ComposableSingletons node;
    public Object result;
    public int suspendFlags;

    public ResumeContinuation(ComposableLambdaHolder owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.suspendFlags |= 0x80000000;
        return this.owner.intercept(null, this);
    }
}
