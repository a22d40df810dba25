/*
 * Implements a no-argument function with two behaviours, chosen by which. Case 0 sets a review
 * rating on an A9TeslimViewModel's state flow. Any other value returns how much of a delivery goal
 * an invitee has reached, as a fraction.
 */
package app.delivery;

import com.fentazo.sadecekurye.core.domain.model.ReferralInvitee;
import com.fentazo.sadecekurye.musteri.A9TeslimViewModel;

public final class DeliveryProgressCalc implements kotlin.jvm.functions.Function0 {

   public final int which;
   public final Object target;
   public final int value;

   public DeliveryProgressCalc(Object target, int value, int which) {
      this.which = which;
      this.target = target;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      switch (this.which) {
      case 0: {
         A9TeslimViewModel viewModel = (A9TeslimViewModel) this.target;
         int requested = this.value;
         // Out-of-range requests are clamped to the nearest valid rating. For example, 7 becomes 5
         // and 0 becomes 1.
         int rating = kotlin.ranges.RangesKt.coerceIn(requested, 1, 5);
         kotlinx.coroutines.flow.MutableStateFlow state = viewModel.state;
         int currentRating = ((ReviewState) state.getValue()).rating;
         // When the clamped rating equals the current one, nothing is written.
         if (currentRating != rating) {
            // wasLow is 1 when the current rating is in 1..3. A current rating of 0 counts as not
            // low.
            int wasLow = 1 <= currentRating && currentRating < 4 ? 1 : 0;
            Object current;
            // Retries until the copy carrying the new rating replaces the exact value it was built
            // from.
            while (!state.compareAndSet(current = state.getValue(), ReviewState.copy((ReviewState) current, false, null, false, null, false, null, rating, null, null, 3519))) {
            }

            int updatedRating = ((ReviewState) state.getValue()).rating;
            // Crossing the low-rating boundary clears the previous selection
            if (wasLow != (1 > updatedRating || updatedRating >= 4 ? 0 : 1)) {
               Object latest;
               while (!state.compareAndSet(latest = state.getValue(), ReviewState.copy((ReviewState) latest, false, null, false, null, false, null, 0, null, kotlin.collections.SetsKt.emptySet(), 1791))) {
               }
            }
         }

         return kotlin.Unit.INSTANCE;
      }
      default:
         // Share of the delivery goal reached, limited to 0..1
         return kotlin.ranges.RangesKt.coerceIn((float) ((ReferralInvitee) this.target).getDeliveryCount() / this.value, 0.0F, 1.0F);
      }
   }
}
