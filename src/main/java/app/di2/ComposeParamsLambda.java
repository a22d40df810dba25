/*
 * Restart callback that calls RoleSelectionLayouts.halfCard again with the theme, two roles, card
 * width, fraction, selection state and onSelect captured at creation, so a recomposition redraws
 * the half card with the same inputs.
 */
package app.di2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import app.theme.Theme;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class ComposeParamsLambda implements Function2 {
   public ComposeParamsLambda(Theme theme, OnboardingRole primaryRole, OnboardingRole secondaryRole, Dp cardWidth, float fraction, boolean selected, Function1 onSelect, int flags) {
      this.theme = theme;
      this.primaryRole = primaryRole;
      this.secondaryRole = secondaryRole;
      this.cardWidth = cardWidth;
      this.fraction = fraction;
      this.selected = selected;
      this.onSelect = onSelect;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // The captured flags get bit 0 set and pass through updateChangedFlags. The change argument
      // supplied at invoke time is unboxed, which throws on null, and is then discarded.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
      RoleSelectionLayouts.halfCard(this.theme, this.primaryRole, this.secondaryRole, this.cardWidth, this.fraction, this.selected, this.onSelect, composer, updatedFlags);
      return Unit.INSTANCE;
   }

   /**
    * Stored unchanged from the constructor; new values need a new lambda object.
    */
   public final Theme theme;
   public final OnboardingRole primaryRole;
   public final OnboardingRole secondaryRole;
   public final Dp cardWidth;
   public final float fraction;
   public final boolean selected;
   public final Function1 onSelect;
   public final int flags;
}
