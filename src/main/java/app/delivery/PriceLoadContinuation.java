/*
 * Continuation for A4FiyatViewModel.fetchEstimate. The saved fields hold values across a
 * suspension, and result and label record the resumption. invokeSuspend stores the result, sets
 * the top bit of label, and calls fetchEstimate again with null and false, passing itself as the
 * continuation.
 */
package app.delivery;

import com.fentazo.sadecekurye.musteri.A4FiyatViewModel;

public final class PriceLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

   public A4FiyatViewModel savedViewModel;
   public EstimateInput savedInput;
   public Double savedPrice;
   public Object result;
   public int label;
   public final A4FiyatViewModel viewModel;

   public PriceLoadContinuation(A4FiyatViewModel viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
      super(continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.viewModel.fetchEstimate(null, false, this);
   }
}
