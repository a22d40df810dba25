/*
 * Resumption point for A8TakipViewModel.lookupOrder that stores the value delivered on resume,
 * flags itself and calls lookupOrder again with itself as the continuation.
 */
package app.delivery;

import com.fentazo.sadecekurye.musteri.A8TakipViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrackingFetchContinuation extends ContinuationImpl {
    public A8TakipViewModel owner;
    public Object result;
    public int stateFlags;
    public final A8TakipViewModel viewModel;

    public TrackingFetchContinuation(A8TakipViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark as resumed before re-entering the suspend function
        this.stateFlags |= Integer.MIN_VALUE;
        // The first argument is null; lookupOrder gets result and stateFlags through this
        // continuation instead.
        return this.viewModel.lookupOrder(null, this);
    }
}
