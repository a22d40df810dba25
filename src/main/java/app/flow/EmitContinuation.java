/*
 * Saved state for ComposableLambdaHolder.decode: the fields keep its working values across a
 * suspension, and invokeSuspend stores the resume value, sets the top flag bit and calls decode on
 * owner again, passing null for every other argument.
 */
package app.flow;

import app.core.ConcatenatedLists;
import app.core.RenderState;
import app.coroutines.ContinuationBase;

import app.request.FetchRequest;
import app.request.RequestOptions;

public final class EmitContinuation extends ContinuationBase {
    public final ComposableLambdaHolder owner;
    public FetchRequest collector;
    public RenderState state;
    public ConcatenatedLists handler;
    public ComposableLambdaHolder receiver;
    public RequestOptions options;
    public Object pendingValue;
    public int index;
    public Object result;
    public int suspendFlags;

    public EmitContinuation(ComposableLambdaHolder owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before decode is re-entered, so the resumed value is held on this object when
        // that call starts.
        this.result = result;
        this.suspendFlags |= 0x80000000;
        return this.owner.decode(null, null, null, null, null, this);
    }
}
