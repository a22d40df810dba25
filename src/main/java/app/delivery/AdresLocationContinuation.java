/*
 * Suspend state for A2AdresViewModel.resolveAddress, with fields for the view model, two
 * coordinates, the last result and a label. Resuming re-enters resolveAddress with this object.
 */
package app.delivery;

import com.fentazo.sadecekurye.musteri.A2AdresViewModel;

import continuations.ContinuationBase;

public final class AdresLocationContinuation extends ContinuationBase {
    public A2AdresViewModel cachedViewModel;
    public double lat;
    public double lon;
    public Object result;
    public int label;
    public final A2AdresViewModel viewModel;

    public AdresLocationContinuation(A2AdresViewModel viewModel, ContinuationBase continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the re-entry as a resume of this continuation rather than a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return A2AdresViewModel.resolveAddress(this.viewModel, 0.0d, 0.0d, this);
    }
}
