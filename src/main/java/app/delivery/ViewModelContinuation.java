/*
 * Continuation for A4FiyatViewModel.pollEstimate. invokeSuspend stores the resumed result and
 * calls pollEstimate again with null, false and this object, whose label records where the call
 * stopped. Besides label and result, it exposes savedModel, input and flag as mutable fields.
 */
package app.delivery;

import com.fentazo.sadecekurye.musteri.A4FiyatViewModel;

public final class ViewModelContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public A4FiyatViewModel savedModel;
    public EstimateInput input;
    public boolean flag;
    public Object result;
    public int label;
    public final A4FiyatViewModel viewModel;

    public ViewModelContinuation(A4FiyatViewModel viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl c) {
        super(c);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return A4FiyatViewModel.pollEstimate(this.viewModel, null, false, this);
    }
}
