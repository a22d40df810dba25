/*
 * Continuation for OrderRepositoryImpl.getOpenOrders. On resumption, invokeSuspend keeps the
 * result, sets the sign bit of label and calls getOpenOrders again with this object as its only
 * argument.
 */
package app.repository;

public final class GateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final OrderRepositoryImpl repository;

    public GateContinuation(OrderRepositoryImpl repo, kotlin.coroutines.jvm.internal.ContinuationImpl c) {
        super(c);
        this.repository = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getOpenOrders(this);
    }
}
