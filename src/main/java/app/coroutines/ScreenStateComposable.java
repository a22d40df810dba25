/*
 * Wraps one of five screen composables as a Function2 taking a Composer and a boxed int. The
 * constructor fixes the variant, the Theme state and the saved changed flags; invoke uses variant
 * to choose the composable and hands it the same state plus flags rebuilt from changedFlags with
 * its lowest bit set.
 */
package app.coroutines;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.delivery.CheckoutScreenKt;
import app.delivery.DeliveryScreen;
import app.delivery.TrackingScreenKt;
import app.theme.Theme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenStateComposable implements Function2 {
   public final int variant;
   public final Theme state;
   public final int changedFlags;

   public ScreenStateComposable(Theme state, int changedFlags, int variant) {
      this.variant = variant;
      this.state = state;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object a, Object b) {
      int variant = this.variant;
      Composer composer = (Composer)a;
      int changed = ((Integer)b).intValue();
      // Values 0 to 3 each select one composable; any other value, negatives included, falls to
      // successBadge, so variant 4 or 9 both draw the badge.
      switch(variant) {

         case 0: {
            // Each branch ORs 1 into changedFlags before updateChangedFlags, so a stored 6 becomes
            // 7 while an already odd 5 stays 5; the int passed in as b is replaced here.
            changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
    
            ApplicationStatusScreenKt.Skeleton(this.state, composer, changed);
            break;
         }
         case 1: {
            changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            CheckoutScreenKt.renderPaymentMethod(this.state, composer, changed);
            break;
         }
         case 2: {
   
            changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            TrackingScreenKt.skeleton(this.state, composer, changed);
            break;
         }
         case 3: {
   
            changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            DeliveryScreen.skeleton(this.state, composer, changed);
            break;
         }
         default: {
            changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
            DeliveryScreen.successBadge(this.state, composer, changed);
            break;
         }
      }
   	return Unit.INSTANCE;
  
   }
}
