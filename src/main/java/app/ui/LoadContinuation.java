package app.ui;

public final class LoadContinuation extends j8.c_2 {
    public int label;
    public final SyncSource owner;
    public Object result;

    /**
     * Continuation for SyncSource.load, holding its resume result and state label.
     */
    public LoadContinuation(SyncSource repository, j8.c_2 continuation) {
        super(continuation);
        this.owner = repository;
    }

    /**
     * The sign bit signals a resumption. Whatever load returns is discarded, and the call always
     * reports suspension.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 1 << 31;
        owner.load(this);
        return i8.a_2.COROUTINE_SUSPENDED;
    }
}
