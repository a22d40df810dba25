/*
 * Restart callback that recomposes RoleSelectionLayouts.alternativeLayout with the value, role,
 * flag and onSelect captured when it was created.
 */
package app.di2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class ComposeFlagLambda implements Function2 {
   public ComposeFlagLambda(float value, OnboardingRole role, boolean flag, Function1 onSelect, int flags) {
      this.value = value;
      this.role = role;
      this.flag = flag;
      this.onSelect = onSelect;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Bit 0 is forced on in the captured flags before updateChangedFlags. The incoming change
      // argument is unboxed, so null throws, and is then ignored.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
      RoleSelectionLayouts.alternativeLayout(this.value, this.role, this.flag, this.onSelect, composer, updatedFlags);
      return Unit.INSTANCE;
   }

   public final float value;
   public final OnboardingRole role;
   public final boolean flag;
   public final Function1 onSelect;
   public final int flags;
}
