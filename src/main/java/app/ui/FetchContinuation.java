/*
 * Resumes WearDataPublisher.publishActiveOrder: the resumed value goes into result, the label gets
 * its sign bit set, and publishActiveOrder is called again with this continuation, its return
 * value passed straight back.
 */
package app.ui;

public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final WearDataPublisher owner;
    public Object result;

    public FetchContinuation(WearDataPublisher repository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 1 << 31;
        return owner.publishActiveOrder(null, this);
    }
}
