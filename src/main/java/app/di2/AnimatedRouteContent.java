/*
 * Draws one navigation destination inside an animated NavHost. Each invocation remembers three
 * Function0 callbacks, one built over the mutable state holder and two over the nav controller. It
 * passes them with the enabled flag to DpUtils.RouteLayout. A stored callback is replaced only
 * when its input is reported changed or its slot is still empty, so recompositions keep the same
 * callback objects. Trace start and end calls bracket the body when tracing is active.
 */
package app.di2;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import auth.nfc.ClickHandler;
import n5.CodegenHelpers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import app.feed.DpUtils;

public final class AnimatedRouteContent implements Function4 {
   public AnimatedRouteContent(MutableState stateHolder, NavHostController navController, boolean enabled) {
      this.stateHolder = stateHolder;
      this.navController = navController;
      this.enabled = enabled;
   }

   @Override
   public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
      AnimatedContentScope scope = (AnimatedContentScope)scopeArg;
      NavBackStackEntry entry = (NavBackStackEntry)entryArg;
      Composer composer = (Composer)composerArg;
      // The change flags feed only the trace event; nothing below skips work based on them.
      int changed = ((Number)changedArg).intValue();
      // The helper's boolean result gates traceEventStart; the end call at the bottom is gated
      // separately by isTraceInProgress.
      if (CodegenHelpers.checkArgsAndIsTracing(scope, "$this$composable", entry, "it")) {
         ComposerKt.traceEventStart(-257248786, changed, -1, "com.fentazo.sadecekurye.SadeceKuryeNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SadeceKuryeNavHost.kt:246)");
      }

      composer.startReplaceGroup(1900084309);
      MutableState stateHolder = this.stateHolder;
      // changed compares the holder with the stored one by equality, while the second nav action
      // below uses changedInstance, which compares by identity.
      boolean stateChanged = composer.changed(stateHolder);
      Object rememberedState = composer.rememberedValue();
      if (stateChanged || rememberedState == Composer.Companion.getEmpty()) {
         rememberedState = new ClickHandler(stateHolder, 17);
         composer.updateRememberedValue(rememberedState);
      }

      Function0 stateAction = (Function0)rememberedState;
      NavHostController navController = this.navController;
      boolean navChanged = CodegenHelpers.switchGroupAndCheck(composer, 1900086287, navController);
      Object rememberedFirst = composer.rememberedValue();
      if (navChanged || rememberedFirst == Composer.Companion.getEmpty()) {
         rememberedFirst = new NavActionInvoker(navController, 10);
         composer.updateRememberedValue(rememberedFirst);
      }

      Function0 firstNavAction = (Function0)rememberedFirst;
      // Remembered values are read back in call order and cast to Function0. Moving these blocks
      // would hand one slot's stored value to another read.
      composer.endReplaceGroup();
      composer.startReplaceGroup(1900090365);
      boolean navInstanceChanged = composer.changedInstance(navController);
      Object rememberedSecond = composer.rememberedValue();
      if (navInstanceChanged || rememberedSecond == Composer.Companion.getEmpty()) {
         rememberedSecond = new NavActionInvoker(navController, 11);
         composer.updateRememberedValue(rememberedSecond);
      }

      Function0 secondNavAction = (Function0)rememberedSecond;
      composer.endReplaceGroup();
      // The enabled flag is passed straight through rather than remembered, so a new value reaches
      // RouteLayout on the next invocation without touching the stored callbacks.
      DpUtils.RouteLayout(stateAction, firstNavAction, this.enabled, secondNavAction, null, composer, 0);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * All three are captured when the destination is declared and stay fixed for this lambda
    * object.
    */
   public final MutableState stateHolder;
   public final NavHostController navController;
   public final boolean enabled;
}
