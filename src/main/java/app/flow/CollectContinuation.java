/*
 * Holds the suspended state of ComposableLambdaHolder.execute so that call can carry on after a
 * suspension. The public fields keep its working values between suspensions, and invokeSuspend
 * re-enters execute with owner and this object as its only non-null arguments.
 */
package app.flow;

import app.core.ConcatenatedLists;
import app.core.RenderState;
import app.coroutines.ContinuationBase;
import app.source.SourceFetchResult;

import app.request.FetchRequest;
import app.request.RequestOptions;

public final class CollectContinuation
extends ContinuationBase {
    public FetchRequest collector;
    public RenderState state;
    public ConcatenatedLists handler;
    public ComposableLambdaHolder receiver;
    public SourceFetchResult callable;
    public RequestOptions options;
    public Object pendingValue;
    public int index;
    public Object result;
    public int suspendFlags;
    public final ComposableLambdaHolder owner;

    public CollectContinuation(ComposableLambdaHolder owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORs in the top bit (0x80000000) and keeps the lower bits as they were before execute is
        // called again.
        suspendFlags |= 0x80000000;
        return ComposableLambdaHolder.execute(owner, null, null, null, null, null, null, this);
    }
}
