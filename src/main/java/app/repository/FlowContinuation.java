/*
 * Continuation for OrderRepositoryImpl.trackOrder. On resumption, invokeSuspend keeps the result,
 * sets the sign bit of label and calls trackOrder again with a null argument and this object.
 */
package app.repository;

public final class FlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final OrderRepositoryImpl repository;

    public FlowContinuation(OrderRepositoryImpl repo, kotlin.coroutines.jvm.internal.ContinuationImpl c) {
        super(c);
        this.repository = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.repository.trackOrder(null, this);
    }
}
