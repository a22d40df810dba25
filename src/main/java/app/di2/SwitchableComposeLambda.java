/*
 * One restart callback class serves two composables, picked by kind. 0 redraws
 * RoleSelectionLayouts.alternativeIcon, and any other kind, such as 1 or -1, redraws
 * BugunScreenKt.ProgressBar, each with the captured value and flags.
 */
package app.di2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.bugun.screen.BugunScreenKt;

public final class SwitchableComposeLambda implements Function2 {
   public SwitchableComposeLambda(float value, int flags, int kind) {
      this.kind = kind;
      this.value = value;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Composer composer = (Composer)composerArg;
      // The cast runs before the switch and each branch unboxes the result, so a null change
      // argument throws in either branch; its value is otherwise unused.
      Integer changed = (Integer)changedArg;
      switch (kind) {
         case 0: {
            changed.intValue();
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            RoleSelectionLayouts.alternativeIcon(this.value, composer, updatedFlags);
            break;
         }
         default: {
            changed.intValue();
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            BugunScreenKt.ProgressBar(this.value, composer, updatedFlags);
            break;
         }
      }

      return Unit.INSTANCE;
   }

   public final int kind;
   public final float value;
   public final int flags;
}
