/*
 * Continuation for OrderRepositoryImpl.estimateOrder. invokeSuspend records the resumed result and
 * calls estimateOrder again on the same repository, passing four zero coordinates, null, false and
 * this object. The object's label tells the call where to resume.
 */
package app.repository;

public final class CoordCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public OrderRepositoryImpl source;
    public Object result;
    public int label;
    public final OrderRepositoryImpl repository;

    public CoordCallContinuation(OrderRepositoryImpl repo, kotlin.coroutines.jvm.internal.ContinuationImpl c) {
        super(c);
        this.repository = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.repository.estimateOrder(0.0, 0.0, 0.0, 0.0, null, false, this);
    }
}
