/*
 * Draws the application status destination of the NavHost. It prepares up to three remembered
 * nav-controller callbacks and one startup callback, then hands them with onBack to
 * ApplicationStatusContent. When requireAuth is true, the first callback is null and its remember
 * step is skipped; otherwise a NavActionInvoker is kept across recompositions. The startup
 * callback is a StartupNavigator over the coroutine scope, nav controller, context and token
 * manager, rebuilt only when one of those four instances changes.
 */
package app.di2;

import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import app.coroutines.ApplicationStatusScreenKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.auth.TokenManager;
import n5.CodegenHelpers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class RouteWithAuthContent implements Function4 {
   public RouteWithAuthContent(boolean requireAuth, NavHostController navController, Function0 onBack, CoroutineScope sessionState, Context context, TokenManager tokenManager) {
      this.requireAuth = requireAuth;
      this.navController = navController;
      this.onBack = onBack;
      this.sessionState = sessionState;
      this.context = context;
      this.tokenManager = tokenManager;
   }

   @Override
   public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
      AnimatedContentScope scope = (AnimatedContentScope)scopeArg;
      NavBackStackEntry entry = (NavBackStackEntry)entryArg;
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      if (CodegenHelpers.checkArgsAndIsTracing(scope, "$this$composable", entry, "it")) {
         ComposerKt.traceEventStart(1907784048, changed, -1, "com.fentazo.sadecekurye.SadeceKuryeNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SadeceKuryeNavHost.kt:268)");
      }

      composer.startReplaceGroup(1900119968);
      boolean requireAuth = this.requireAuth;
      NavHostController navController = this.navController;
      Function0 firstNavAction;
      // In the auth-required case, ApplicationStatusContent receives no first callback.
      if (requireAuth) {
         firstNavAction = null;
      } else {
         // The conditional remember sits in its own replace group, so its slot appears or vanishes
         // as a unit when requireAuth differs between compositions, instead of shifting later
         // slots.
         composer.startReplaceGroup(1900123325);
         boolean navInstanceChanged = composer.changedInstance(navController);
         Object rememberedFirst = composer.rememberedValue();
         if (navInstanceChanged || rememberedFirst == Composer.Companion.getEmpty()) {
            rememberedFirst = new NavActionInvoker(navController, 13);
            composer.updateRememberedValue(rememberedFirst);
         }

         firstNavAction = (Function0)rememberedFirst;
         composer.endReplaceGroup();
      }

      // Its boolean result plays the role of changedInstance: true, or an empty slot, makes a new
      // NavActionInvoker replace the stored one.
      boolean navChanged = CodegenHelpers.switchGroupAndCheck(composer, 1900126262, navController);
      Object rememberedSecond = composer.rememberedValue();
      if (navChanged || rememberedSecond == Composer.Companion.getEmpty()) {
         rememberedSecond = new NavActionInvoker(navController, 14);
         composer.updateRememberedValue(rememberedSecond);
      }

      Function0 secondNavAction = (Function0)rememberedSecond;
      boolean navChangedAgain = CodegenHelpers.switchGroupAndCheck(composer, 1900129361, navController);
      Object rememberedThird = composer.rememberedValue();
      if (navChangedAgain || rememberedThird == Composer.Companion.getEmpty()) {
         rememberedThird = new NavActionInvoker(navController, 15);
         composer.updateRememberedValue(rememberedThird);
      }

      Function0 thirdNavAction = (Function0)rememberedThird;
      composer.endReplaceGroup();
      composer.startReplaceGroup(1900136516);
      CoroutineScope sessionState = this.sessionState;
      boolean scopeChanged = composer.changedInstance(sessionState);
      Context context = this.context;
      // The non-short-circuit | makes every changedInstance call run, so each input's stored copy
      // is compared and updated on every pass; || would skip those reads after the first change.
      boolean inputsChanged = scopeChanged | composer.changedInstance(context);
      TokenManager tokenManager = this.tokenManager;
      // navController is included here too, so a new controller rebuilds the startup callback as
      // well as the nav callbacks.
      boolean anyChanged = inputsChanged | composer.changedInstance(tokenManager) | composer.changedInstance(navController);
      Object rememberedStartup = composer.rememberedValue();
      if (anyChanged || rememberedStartup == Composer.Companion.getEmpty()) {
         rememberedStartup = new StartupNavigator(sessionState, navController, context, tokenManager, 1);
         composer.updateRememberedValue(rememberedStartup);
      }

      Function0 startupAction = (Function0)rememberedStartup;
      composer.endReplaceGroup();
      // onBack is forwarded as captured and never remembered; null goes into the first and seventh
      // parameters, and 0 is the change flags value.
      ApplicationStatusScreenKt.ApplicationStatusContent(null, firstNavAction, secondNavAction, thirdNavAction, this.onBack, startupAction, null, composer, 0);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return Unit.INSTANCE;
   }

   public final boolean requireAuth;
   public final NavHostController navController;
   public final Function0 onBack;
   public final CoroutineScope sessionState;
   public final Context context;
   public final TokenManager tokenManager;
}
