package app.ui;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final SyncSource owner;
    public Object result;

    /**
     * Continuation for SyncSource.load, holding its resume result and state label.
     */
    public LoadContinuation(SyncSource repository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = repository;
    }

    /**
     * The sign bit signals a resumption. Whatever load returns, either its result or the
     * suspension marker, is passed back to the caller.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 1 << 31;
        return owner.load(this);
    }
}
