package app.ui;

public final class SyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final AppContentSlot owner;
    public Object result;

    /**
     * Continuation for AppContentSlot.apply. It has the same shape as RepositoryContinuation.
     */
    public SyncContinuation(AppContentSlot repository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption. The value apply returns is passed on, and suspension is
        // reported only when apply reports it.
        this.label |= 1 << 31;
        return owner.apply(this);
    }
}
