package app.repository;

/**
 * Suspension state for getPendingOrders; each resumption stores the delivered value in result
 * before re-entering it.
 */
public final class StepContinuation extends j8.c_2 {
    public Object result;
    public int label;
    public final OrderRepositoryImpl repository;

    public StepContinuation(OrderRepositoryImpl repo, j8.c_2 c) {
        super(c);
        this.repository = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getPendingOrders(this);
    }
}
