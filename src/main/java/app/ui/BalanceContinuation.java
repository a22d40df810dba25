/*
 * Continuation for WearDataPublisher.updateWalletWidget: invokeSuspend stores the resumed value,
 * sets the label's sign bit and calls updateWalletWidget again with this object, returning
 * whatever that call returns.
 */
package app.ui;

public final class BalanceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public WearDataPublisher L$0;
    public Double L$1;
    public int label;
    public final WearDataPublisher owner;
    public Object result;

    public BalanceContinuation(WearDataPublisher repository, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 1 << 31;
        return owner.updateWalletWidget(null, this);
    }
}
