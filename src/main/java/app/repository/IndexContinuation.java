/*
 * Continuation for OrderRepositoryImpl.getMyOrders. On resumption, invokeSuspend keeps the result,
 * sets the sign bit of label and calls getMyOrders again with two zero arguments and this object.
 */
package app.repository;

public final class IndexContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public OrderRepositoryImpl source;
    public Object result;
    public int label;
    public final OrderRepositoryImpl repository;

    public IndexContinuation(OrderRepositoryImpl repo, kotlin.coroutines.jvm.internal.ContinuationImpl c) {
        super(c);
        this.repository = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getMyOrders(0, 0, this);
    }
}
