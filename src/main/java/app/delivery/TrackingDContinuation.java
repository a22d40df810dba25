package app.delivery;

import com.fentazo.sadecekurye.musteri.A8TakipViewModel;

/**
 * Continuation that holds the suspended state of A8TakipViewModel.fetchAnonymousOrder; resuming it
 * stores the result, marks label and calls that method again with itself.
 */
public final class TrackingDContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public A8TakipViewModel viewModel;
    public Object result;
    public int label;
    public final /* synthetic */ A8TakipViewModel this$0;

    public TrackingDContinuation(A8TakipViewModel a8TakipViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = a8TakipViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label tells the re-entered call to carry on from this object's saved
        // state.
        label |= 0x80000000;
        return this.this$0.fetchAnonymousOrder(null, this);
    }
}
