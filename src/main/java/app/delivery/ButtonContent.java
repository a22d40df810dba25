/*
 * Stores the arguments of one composable call and replays that call whenever Compose invokes it
 * with a composer and changed flags. The constructor used decides which call is replayed:
 * PhoneScreenKt.codeBoxes or ButtonsKt.StyledButton. Each constructor takes its parameters in the
 * same order as its target function, which keeps the argument mapping in invoke direct.
 */
package app.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.theme.Theme;
import app.ui.components.ButtonStyle;
import app.ui.components.ButtonsKt;

// Restart lambda for the code boxes (0) and the styled button (1)
public final class ButtonContent implements kotlin.jvm.functions.Function2 {

   /**
    * Set by the constructor. Case 0 pairs kotlin.jvm.functions.Function1 with Theme, and case 1 pairs kotlin.jvm.functions.Function0 with
    * ButtonStyle. The casts in invoke rely on this pairing.
    */
   public final int which;
   public final String label;
   /**
    * Declared as kotlin.Function so the field can hold either a Function1 (case 0) or a Function0
    * (case 1).
    */
   public final kotlin.Function action;
   public final Modifier modifier;
   /**
    * Declared as Object so the field can hold either a Theme (case 0) or a ButtonStyle (case 1).
    */
   public final Object appearance;
   public final boolean enabled;
   public final boolean highlighted;
   /**
    * These are the flags from the original call. They are forwarded on each replay in place of the
    * changed argument.
    */
   public final int changedFlags;

   public ButtonContent(String label, kotlin.jvm.functions.Function1 action, boolean enabled, boolean highlighted, Modifier modifier, Theme appearance, int changedFlags) {
      this.which = 0;
      this.label = label;
      this.action = action;
      this.enabled = enabled;
      this.highlighted = highlighted;
      this.modifier = modifier;
      this.appearance = appearance;
      this.changedFlags = changedFlags;
   }

   public ButtonContent(String label, kotlin.jvm.functions.Function0 action, Modifier modifier, ButtonStyle appearance, boolean enabled, boolean highlighted, int changedFlags) {
      this.which = 1;
      this.label = label;
      this.action = action;
      this.modifier = modifier;
      this.appearance = appearance;
      this.enabled = enabled;
      this.highlighted = highlighted;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      switch (this.which) {
      case 0: {
         kotlin.jvm.functions.Function1 onValueChange = (kotlin.jvm.functions.Function1) this.action;
         Theme theme = (Theme) this.appearance;
         Composer composer = (Composer) composerArg;
         ((Integer) changed).getClass();
         // Bit 0 is set before RecomposeScopeImplKt.updateChangedFlags is applied. For example,
         // stored flags of 6 go in as 7.
         int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
         PhoneScreenKt.codeBoxes(this.label, onValueChange, this.enabled, this.highlighted, this.modifier, theme, composer, updateChangedFlags);
         break;
      }
      // This branch handles which == 1, and it would also handle any other value not equal to 0.
      default: {
         kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.action;
         ButtonStyle style = (ButtonStyle) this.appearance;
         Composer composer = (Composer) composerArg;
         ((Integer) changed).getClass();
         int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
         ButtonsKt.StyledButton(this.label, onClick, this.modifier, style, this.enabled, this.highlighted, composer, updateChangedFlags);
         break;
      }
      }

      return kotlin.Unit.INSTANCE;
   }
}
