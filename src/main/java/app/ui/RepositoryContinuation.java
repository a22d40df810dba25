package app.ui;

public final class RepositoryContinuation extends j8.c_2 {
    public int label;
    public final AppContentSlot owner;
    public Object result;

    /**
     * Continuation for AppContentSlot.apply, holding its resume result and state label.
     */
    public RepositoryContinuation(AppContentSlot repository, j8.c_2 continuation) {
        super(continuation);
        this.owner = repository;
    }

    /**
     * Setting the sign bit marks a resumption. The value apply returns is dropped, and suspension
     * is always reported.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 1 << 31;
        owner.apply(this);
        return i8.a_2.COROUTINE_SUSPENDED;
    }
}
