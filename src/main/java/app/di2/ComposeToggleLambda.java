/*
 * Restart callback that re-invokes RoleSelectionLayouts.sideBySideLayout with the captured value,
 * role, selected and enabled flags, and onSelect.
 */
package app.di2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class ComposeToggleLambda implements Function2 {
   /**
    * selected and enabled are passed to sideBySideLayout in that order; swapping the two boolean
    * constructor arguments would swap their meaning without any compile error.
    */
   public ComposeToggleLambda(float value, OnboardingRole role, boolean selected, boolean enabled, Function1 onSelect, int flags) {
      this.value = value;
      this.role = role;
      this.selected = selected;
      this.enabled = enabled;
      this.onSelect = onSelect;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Same flag handling as the other restart lambdas: bit 0 is set on the captured flags, and
      // the invoke-time change argument is unboxed and dropped.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
      RoleSelectionLayouts.sideBySideLayout(this.value, this.role, this.selected, this.enabled, this.onSelect, composer, updatedFlags);
      return Unit.INSTANCE;
   }

   public final float value;
   public final OnboardingRole role;
   public final boolean selected;
   public final boolean enabled;
   public final Function1 onSelect;
   public final int flags;
}
