/*
 * Keeps the state of CoroutineUtilsKt.processResult across suspensions, including a list of items
 * alongside the int fields index and count. invokeSuspend saves the resumed value, sets the sign
 * bit through Integer.MIN_VALUE and calls processResult with four nulls plus this object.
 */
package app.flow;

import app.core.RenderState;
import app.coroutines.ContinuationBase;
import app.work.CoroutineUtilsKt;

import app.request.FetchRequest;
import app.request.RequestOptions;

import app.continuation.Continuation;

import java.util.List;

public final class SubscribeContinuation extends ContinuationBase {
    public FetchRequest collector;
    public RenderState state;
    public StageResult repository;
    public RequestOptions options;
    public int index;
    public List items;
    public int count;
    public Object result;
    public int suspendFlags;
    public SubscribeContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return CoroutineUtilsKt.processResult(null, null, null, null, this);
    }
}
