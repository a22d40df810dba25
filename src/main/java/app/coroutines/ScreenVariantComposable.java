/*
 * Six constructors each fix variant to one value from 0 to 5 and spread their seven arguments over
 * the shared slots $first to $seventh, so a slot's type depends on the variant: $first holds a
 * Modifier, a String or a Function0. invoke switches on variant, casts the slots back to the types
 * that variant's constructor stored, and calls its screen with them in the same order as that
 * constructor's parameters, followed by the Composer and flags rebuilt from $$changed. A slot cast
 * that disagrees with its constructor would throw ClassCastException.
 */
package app.coroutines;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.chat.session.ChatScreenKt;
import app.delivery.MyShipmentsScreenKt;
import app.delivery.OrderStartScreenKt;
import app.delivery.SearchingScreenKt;
import app.di2.MainScreenKt;

import com.fentazo.sadecekurye.chat.ChatViewModel;
import com.fentazo.sadecekurye.kurye.B4BasvuruDurumuViewModel;
import com.fentazo.sadecekurye.musteri.A10GonderilerimViewModel;
import com.fentazo.sadecekurye.musteri.A1GonderiBaslatViewModel;
import com.fentazo.sadecekurye.musteri.A7AraniyorViewModel;
import com.fentazo.sadecekurye.musteri.MusteriAkisKoordinatoru;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// One class shared by several screen lambdas; "variant" picks the screen to recompose.
public final class ScreenVariantComposable implements Function2 {
   /**
    * Set only by the constructors, to 0, 1, 2, 3, 4 or 5; it alone decides which screen invoke
    * draws.
    */
   public final int variant;
   public final Object $first;
   /**
    * Typed Function0 because every constructor takes a Function0 for it, which is why invoke
    * passes it without a cast.
    */
   public final Function0 $second;
   public final Object $third;
   public final Object $fourth;
   public final Object $fifth;
   public final Object $sixth;
   public final Object $seventh;
   /**
    * Saved changed flags; invoke ORs 1 into them before updateChangedFlags, so 4 becomes 5.
    */
   public final int $$changed;

   /**
    * Variant 0: parameters land in the slots of the same name, with the B4BasvuruDurumuViewModel
    * in $seventh, for ApplicationStatusScreen.
    */
   public ScreenVariantComposable(Modifier first, Function0 second, Function0 third, Function0 fourth, Function0 fifth, Function0 sixth, B4BasvuruDurumuViewModel seventh, int changed) {
      this.variant = 0;
      this.$first = first;
      this.$second = second;
      this.$third = third;
      this.$fourth = fourth;
      this.$fifth = fifth;
      this.$sixth = sixth;
      this.$seventh = seventh;
      this.$$changed = changed;
   }

   /**
    * Variant 1: the MusteriAkisKoordinatoru goes to $fifth, the Function1 to $sixth and the
    * Modifier to $first; MyShipmentsContent receives them back in this parameter order.
    */
   public ScreenVariantComposable(MusteriAkisKoordinatoru fifth, Function0 second, Function1 sixth, Function0 third, Function0 fourth, Modifier first, A10GonderilerimViewModel seventh, int changed) {
      this.variant = 1;
      this.$fifth = fifth;
      this.$second = second;
      this.$sixth = sixth;
      this.$third = third;
      this.$fourth = fourth;
      this.$first = first;
      this.$seventh = seventh;
      this.$$changed = changed;
   }

   /**
    * Variant 2: same slot types as variant 1 but a different parameter order, which
    * OrderStartScreen gets back unchanged; the A1GonderiBaslatViewModel sits in $seventh.
    */
   public ScreenVariantComposable(MusteriAkisKoordinatoru fifth, Function1 sixth, Function0 second, Modifier first, Function0 third, Function0 fourth, A1GonderiBaslatViewModel seventh, int changed) {
      this.variant = 2;
      this.$fifth = fifth;
      this.$sixth = sixth;
      this.$second = second;
      this.$first = first;
      this.$third = third;
      this.$fourth = fourth;
      this.$seventh = seventh;
      this.$$changed = changed;
   }

   /**
    * Variant 3: $fourth and $fifth hold Strings and $sixth a Function2 here, unlike the other
    * variants; they go to SearchingScreen in this order.
    */
   public ScreenVariantComposable(String fourth, Modifier first, String fifth, Function2 sixth, Function0 second, Function0 third, A7AraniyorViewModel seventh, int changed) {
      this.variant = 3;
      this.$fourth = fourth;
      this.$first = first;
      this.$fifth = fifth;
      this.$sixth = sixth;
      this.$second = second;
      this.$third = third;
      this.$seventh = seventh;
      this.$$changed = changed;
   }

   /**
    * Sets variant 5, not 4; five Strings fill $first and $third to $sixth and the ChatViewModel
    * fills $seventh, all for ChatScreen.
    */
   public ScreenVariantComposable(String first, String third, String fourth, String fifth, String sixth, Function0 second, ChatViewModel seventh, int changed) {
      this.variant = 5;
      this.$first = first;
      this.$third = third;
      this.$fourth = fourth;
      this.$fifth = fifth;
      this.$sixth = sixth;
      this.$second = second;
      this.$seventh = seventh;
      this.$$changed = changed;
   }

   /**
    * Sets variant 4; all seven slots hold Function0 callbacks, so $first and $seventh carry
    * callbacks rather than a Modifier or view model, for MainScreen.
    */
   public ScreenVariantComposable(Function0 second, Function0 third, Function0 fourth, Function0 fifth, Function0 sixth, Function0 first, Function0 seventh, int changed) {
      this.variant = 4;
      this.$second = second;
      this.$third = third;
      this.$fourth = fourth;
      this.$fifth = fifth;
      this.$sixth = sixth;
      this.$first = first;
      this.$seventh = seventh;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object a, Object b) {
      // Because the constructors assign only 0 to 5, the default branch is reached only by variant
      // 5, the chat screen.
      switch(this.variant) {
         case 0: {
            Modifier modifier = (Modifier)this.$first;
            Function0 third = (Function0)this.$third;
            Function0 fourth = (Function0)this.$fourth;
            Function0 fifth = (Function0)this.$fifth;
            Function0 sixth = (Function0)this.$sixth;
            B4BasvuruDurumuViewModel viewModel = (B4BasvuruDurumuViewModel)this.$seventh;
            Composer composer = (Composer)a;
            ((Integer)b).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
            // Arguments follow the variant-0 constructor's parameter order, so the screen gets
            // exactly what the caller passed.
            ApplicationStatusScreenKt.ApplicationStatusScreen(modifier, this.$second, third, fourth, fifth, sixth, viewModel, composer, changed);
            break;
         }
         case 1: {
            MusteriAkisKoordinatoru coordinator = (MusteriAkisKoordinatoru)this.$fifth;
            Function1 sixth = (Function1)this.$sixth;
            Function0 third = (Function0)this.$third;
            Function0 fourth = (Function0)this.$fourth;
            Modifier modifier = (Modifier)this.$first;
            A10GonderilerimViewModel viewModel = (A10GonderilerimViewModel)this.$seventh;
            Composer composer = (Composer)a;
            ((Integer)b).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
            // Coordinator first and Modifier sixth, mirroring the variant-1 constructor rather
            // than slot numbering.
            MyShipmentsScreenKt.MyShipmentsContent(coordinator, this.$second, sixth, third, fourth, modifier, viewModel, composer, changed);
            break;
         }
         case 2: {
            MusteriAkisKoordinatoru coordinator = (MusteriAkisKoordinatoru)this.$fifth;
            Function1 sixth = (Function1)this.$sixth;
            Modifier modifier = (Modifier)this.$first;
            Function0 third = (Function0)this.$third;
            Function0 fourth = (Function0)this.$fourth;
            A1GonderiBaslatViewModel viewModel = (A1GonderiBaslatViewModel)this.$seventh;
            Composer composer = (Composer)a;
            ((Integer)b).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
            // Function1 second and the uncast $second third, matching the variant-2 constructor
            // order.
            OrderStartScreenKt.OrderStartScreen(coordinator, sixth, this.$second, modifier, third, fourth, viewModel, composer, changed);
            break;
         }
         case 3: {
            String fourth = (String)this.$fourth;
            Modifier modifier = (Modifier)this.$first;
            String fifth = (String)this.$fifth;
            Function2 sixth = (Function2)this.$sixth;
            Function0 third = (Function0)this.$third;
            A7AraniyorViewModel viewModel = (A7AraniyorViewModel)this.$seventh;
            Composer composer = (Composer)a;
            ((Integer)b).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
            // The two Strings from $fourth and $fifth go first and third, with the Function2
            // fourth, as in the variant-3 constructor.
            SearchingScreenKt.SearchingScreen(fourth, modifier, fifth, sixth, this.$second, third, viewModel, composer, changed);
            break;
         }
         case 4: {
            Function0 third = (Function0)this.$third;
            Function0 fourth = (Function0)this.$fourth;
            Function0 fifth = (Function0)this.$fifth;
            Function0 sixth = (Function0)this.$sixth;
            Function0 first = (Function0)this.$first;
            Function0 seventh = (Function0)this.$seventh;
            Composer composer = (Composer)a;
            ((Integer)b).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
            // Seven callbacks in variant-4 constructor order, $first sixth and $seventh last.
            MainScreenKt.MainScreen(this.$second, third, fourth, fifth, sixth, first, seventh, composer, changed);
            break;
         }
         default: {
            String first = (String)this.$first;
            String third = (String)this.$third;
            String fourth = (String)this.$fourth;
            String fifth = (String)this.$fifth;
            String sixth = (String)this.$sixth;
            ChatViewModel viewModel = (ChatViewModel)this.$seventh;
            Composer composer = (Composer)a;
            ((Integer)b).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
            // Five Strings then the $second callback and the ChatViewModel, in variant-5
            // constructor order.
            ChatScreenKt.ChatScreen(first, third, fourth, fifth, sixth, this.$second, viewModel, composer, changed);
            break;
         }
      }

      return Unit.INSTANCE;
   }
}
