/*
 * Resumes WearDataPublisher.publishWallet: invokeSuspend keeps the resumed value in result, sets
 * the sign bit of label and calls publishWallet again with a null first argument and this
 * continuation.
 */
package app.ui;

public final class ReadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final WearDataPublisher owner;
    public Object result;

    public ReadContinuation(WearDataPublisher repository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 1 << 31;
        return owner.publishWallet(null, this);
    }
}
