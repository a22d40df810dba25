/*
 * Resumption point for A8TakipViewModel.syncState that records the value delivered on resume, sets
 * the top bit of stateFlags and calls syncState again with itself as the continuation.
 */
package app.delivery;

import com.fentazo.sadecekurye.musteri.A8TakipViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrackingLoadContinuation extends ContinuationImpl {
    public A8TakipViewModel owner;
    public String key;
    public Object result;
    public final A8TakipViewModel viewModel;
    public int stateFlags;

    public TrackingLoadContinuation(A8TakipViewModel model, ContinuationImpl completion) {
        super(completion);
        this.viewModel = model;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark as resumed before re-entering the suspend function
        this.stateFlags |= Integer.MIN_VALUE;
        // The middle argument is null; syncState gets the view model and this continuation, which
        // carries result and stateFlags.
        return A8TakipViewModel.syncState(this.viewModel, null, this);
    }
}
