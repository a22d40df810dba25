package app.delivery;

import com.fentazo.sadecekurye.musteri.A8TakipViewModel;

/**
 * Continuation that holds the suspended state of A8TakipViewModel.fetchTrackingDetails; resuming
 * it stores the result, marks label and calls that method again with itself.
 */
public final class TrackingRefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public A8TakipViewModel viewModel;
    public Object result;
    public int label;
    public final /* synthetic */ A8TakipViewModel this$0;

    public TrackingRefreshContinuation(A8TakipViewModel a8TakipViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = a8TakipViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE has the same single bit as 0x80000000, the flag the re-entered call
        // checks to carry on from this object's state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchTrackingDetails(null, this);
    }
}
