/*
 * Implements a restart lambda. It reads only the composer from its two arguments and forwards the
 * stored flags to one of twelve parameterless composables, chosen by which.
 */
package app.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.activejob.ui.ActiveJobScreenKt;
import app.adapter.MainScreenKt;
import app.bugun.screen.BugunScreenKt;
import app.di2.RoleSelectionLayouts;
import app.onboarding.OnboardingLayouts;
import app.ui.EmergencyContentKt;
import auth.nfc.NfcScanSheetKt;
import settings.ui.SettingsScreenKt;

// Restart lambda for several parameterless composables, selected by index
public final class ScreenRouter implements kotlin.jvm.functions.Function2 {

   public final int which;
   public final int changedFlags;

   /**
    * The flags come before the index in the parameter list, which is the opposite of the field
    * order.
    */
   public ScreenRouter(int changedFlags, int which) {
      this.which = which;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      int which = this.which;
      Composer composer = (Composer) composerArg;
      ((Integer) changed).intValue();
      switch (which) {
      case 0:
         // Every branch sets bit 0 of the stored flags before updateChangedFlags is applied. For
         // example, 0 goes in as 1.
         CheckoutScreenKt.renderSkeleton(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
         break;
      case 1:
         MainScreenKt.MainScreenContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
         break;
      case 2:
         EmergencyContentKt.EmergencyContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
         break;
      case 3:
         NfcScanSheetKt.WaitingContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
         break;
      case 4:
         NfcScanSheetKt.SuccessContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
         break;
      case 5:
         NfcScanSheetKt.ScanningContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
         break;
      case 6:
         OnboardingLayouts.preview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
         break;
      case 7:
         RoleSelectionLayouts.topBlock(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
         break;
      case 8:
         ActiveJobScreenKt.EmptyState(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
         break;
      case 9:
         BugunScreenKt.TodaySkeleton(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
         break;
      case 10:
         BugunScreenKt.EmptyDayNote(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
         break;
      // This branch covers index 11 and any value outside 0..10.
      default:
         SettingsScreenKt.languagePickerItem(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
         break;
      }

      return kotlin.Unit.INSTANCE;
   }
}
