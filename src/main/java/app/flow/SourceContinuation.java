/*
 * Continuation bound to the ComposableSingletons source it was built for; on resume it stores the
 * value, sets the high bit of suspendFlags and calls proceed on that same source again.
 */
package app.flow;

import app.coroutines.ContinuationBase;

public final class SourceContinuation extends ContinuationBase {
    public Object result;
    public final ComposableSingletons source;
    public ComposableLambdaHolder owner;
    public ComposableSingletons handler;
    public int suspendFlags;

    public SourceContinuation(ComposableSingletons source, ContinuationBase completion) {
        super(completion);
        this.source = source;
    }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        this.suspendFlags |= 0x80000000;
        return this.source.proceed(this);
    }
}
