package app.ui;

public final class RepositoryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final AppContentSlot owner;
    public Object result;

    /**
     * Continuation for AppContentSlot.apply, holding its resume result and state label.
     */
    public RepositoryContinuation(AppContentSlot repository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = repository;
    }

    /**
     * Setting the sign bit marks a resumption. The value apply returns, a result or the suspension
     * marker, is passed back as is.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 1 << 31;
        return owner.apply(this);
    }
}
