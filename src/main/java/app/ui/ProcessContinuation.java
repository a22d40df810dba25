/*
 * Continuation for WearDataPublisher.updateActiveOrderWidget, with public L$0 and L$1 slots typed
 * WearDataPublisher and ActiveOrderSnapshot; invokeSuspend records the resumed value, sets the
 * label's sign bit and re-enters updateActiveOrderWidget with this object.
 */
package app.ui;

public final class ProcessContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public WearDataPublisher L$0;
    public int label;
    public ActiveOrderSnapshot L$1;
    public final WearDataPublisher repo;
    public Object result;

    public ProcessContinuation(WearDataPublisher repository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repo = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 1 << 31;
        return repo.updateActiveOrderWidget(null, this);
    }
}
