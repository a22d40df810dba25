/*
 * Continuation that holds the suspended state of A7AraniyorViewModel.fetchTrackingNumber; resuming
 * it stores the result, marks label and calls that method again with itself.
 */
package app.delivery;

import com.fentazo.sadecekurye.musteri.A7AraniyorViewModel;

public final class DispatchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public A7AraniyorViewModel viewModel;
    public Object result;
    public int label;
    public final /* synthetic */ A7AraniyorViewModel this$0;

    public DispatchContinuation(A7AraniyorViewModel a7AraniyorViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = a7AraniyorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label tells the re-entered call to carry on from the state saved in this
        // object.
        label |= 0x80000000;
        return this.this$0.fetchTrackingNumber(this);
    }
}
