/*
 * Navigation destination content with two forms, chosen by the constructor used. Form 0 shows
 * OrderStartScreen with the coordinator and back and change callbacks tied to the
 * NavHostController. Form 1 shows TrackingScreen with a navigation action and an event callback
 * that runs the interstitial ad presenter. Both forms cache their callbacks in the composer's slot
 * table, keyed on the inputs each callback captures, so recomposition reuses them until those
 * inputs change.
 */
package app.delivery;

import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import ads.InterstitialAdManager;

import app.di2.InterstitialAdPresenter;
import app.di2.NavActionInvoker;

import com.fentazo.sadecekurye.musteri.MusteriAkisKoordinatoru;

import helpers.SpacerHelper;

import tracking.ui.TrackingScreenKt;

public final class CourierFlowNavContent implements kotlin.jvm.functions.Function4 {
    /**
     * $tag picks the branch in invoke: the coordinator constructor sets 0 and the ad-manager
     * constructor sets 1.
     */
    public final /* synthetic */ int $tag;
    public final /* synthetic */ androidx.navigation.NavHostController $navController;
    // The coordinator for case 0, the context for case 1
    public final /* synthetic */ Object $coordinatorOrContext;
    // The back action for case 0, the ad manager for case 1
    public final /* synthetic */ Object $actionOrAdManager;
    /**
     * Holds showOverlay in form 0, where it decides whether the optional back action exists, and
     * showInterstitialAds in form 1, where it is captured by the event callback.
     */
    public final /* synthetic */ boolean $flag;

    // Constructor for Case 0
    public CourierFlowNavContent(MusteriAkisKoordinatoru koordinator, androidx.navigation.NavHostController navController, kotlin.jvm.functions.Function0 clickAction, boolean showOverlay) {
        this.$tag = 0;
        this.$coordinatorOrContext = koordinator;
        this.$navController = navController;
        this.$actionOrAdManager = clickAction;
        this.$flag = showOverlay;
    }

    // Constructor for Case 1
    public CourierFlowNavContent(androidx.navigation.NavHostController navController, Context context, InterstitialAdManager interstitialAdManager, boolean showInterstitialAds) {
        this.$tag = 1;
        this.$navController = navController;
        this.$coordinatorOrContext = context;
        this.$actionOrAdManager = interstitialAdManager;
        this.$flag = showInterstitialAds;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        kotlin.Unit unit;
        // Any tag other than 0 goes to the tracking branch; the two constructors only ever set 0
        // or 1.
        switch (this.$tag) {
            case 0:
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) p1;
                androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) p2;
                Composer composer = (Composer) p3;
                int intValue = ((Number) p4).intValue();
                // A trace event starts only when checkEntry returns true, while the matching end
                // is guarded separately by isTraceInProgress.
                if (SpacerHelper.checkEntry(animatedContentScope, "$this$composable", entry, "it")) {
                    ComposerKt.traceEventStart(-2097277830, intValue, -1,
                            "com.fentazo.sadecekurye.musteri.MusteriAkisi.<anonymous>.<anonymous>.<anonymous> (MusteriAkisi.kt:79)");
                }
                MusteriAkisKoordinatoru musteriAkisKoordinatoru = (MusteriAkisKoordinatoru) this.$coordinatorOrContext;
                // Remembered values are read from the slot table in a fixed order inside keyed
                // groups; reordering these reads or changing the keys would pair stored callbacks
                // with the wrong slot.
                composer.startReplaceGroup(33898164);
                androidx.navigation.NavHostController navController = this.$navController;
                boolean changedInstance = composer.changedInstance(navController);
                Object rememberedValue = composer.rememberedValue();
                // The change callback is rebuilt when the NavHostController instance differs from
                // the last composition or nothing is stored yet, so it never keeps a controller
                // that has been replaced.
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new ChangeLambda(navController, 0);
                    composer.updateRememberedValue(rememberedValue);
                }
                kotlin.jvm.functions.Function1 valueCallback = (kotlin.jvm.functions.Function1) rememberedValue;
                // The first back action is cached by the same rule, and is rebuilt when the helper
                // reports that the controller changed.
                boolean q = SpacerHelper.changedInNewGroup(composer, 33901124, navController);
                Object rememberedValue2 = composer.rememberedValue();
                if (q || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new BackAction(navController, 0);
                    composer.updateRememberedValue(rememberedValue2);
                }
                kotlin.jvm.functions.Function0 clickAction = (kotlin.jvm.functions.Function0) rememberedValue2;
                composer.endReplaceGroup();
                kotlin.jvm.functions.Function0 clickAction2 = (kotlin.jvm.functions.Function0) this.$actionOrAdManager;
                composer.startReplaceGroup(33906612);
                // Stays null when $flag is false, so OrderStartScreen then gets no sixth callback.
                kotlin.jvm.functions.Function0 clickAction3 = null;
                if (this.$flag) {
                    // The inner group exists only while $flag is true; the surrounding group keeps
                    // the slots that follow in line whichever way the flag goes.
                    composer.startReplaceGroup(33907691);
                    boolean changedInstance2 = composer.changedInstance(navController);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changedInstance2 || rememberedValue3 == Composer.Companion.getEmpty()) {
                        rememberedValue3 = new BackAction(navController, 1);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    clickAction3 = (kotlin.jvm.functions.Function0) rememberedValue3;
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
                // $actionOrAdManager reaches OrderStartScreen unchanged as the fifth argument, the
                // function handed to the form-0 constructor.
                OrderStartScreenKt.OrderStartScreen(musteriAkisKoordinatoru, valueCallback, clickAction, null, clickAction2, clickAction3, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                unit = kotlin.Unit.INSTANCE;
                return unit;
            default:
                AnimatedContentScope animatedContentScope2 = (AnimatedContentScope) p1;
                androidx.navigation.NavBackStackEntry entry2 = (androidx.navigation.NavBackStackEntry) p2;
                Composer composer2 = (Composer) p3;
                int intValue2 = ((Number) p4).intValue();
                // These casts hold only because the form-1 constructor stored an ad manager and a
                // Context in these two shared fields.
                InterstitialAdManager interstitialAdManager = (InterstitialAdManager) this.$actionOrAdManager;
                Context context = (Context) this.$coordinatorOrContext;
                if (SpacerHelper.checkEntry(animatedContentScope2, "$this$composable", entry2, "it")) {
                    ComposerKt.traceEventStart(-1357314389, intValue2, -1,
                            "com.fentazo.sadecekurye.SadeceKuryeNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SadeceKuryeNavHost.kt:201)");
                }
                composer2.startReplaceGroup(1900014205);
                androidx.navigation.NavHostController navController2 = this.$navController;
                boolean changedInstance3 = composer2.changedInstance(navController2);
                Object rememberedValue4 = composer2.rememberedValue();
                // The navigation action is cached against the controller instance, in the same way
                // as in form 0.
                if (changedInstance3 || rememberedValue4 == Composer.Companion.getEmpty()) {
                    rememberedValue4 = new NavActionInvoker(navController2, 1);
                    composer2.updateRememberedValue(rememberedValue4);
                }
                kotlin.jvm.functions.Function0 clickAction4 = (kotlin.jvm.functions.Function0) rememberedValue4;
                composer2.endReplaceGroup();
                composer2.startReplaceGroup(1900016906);
                // The event callback captures the context, the ad manager and the flag, so a
                // change to any one of them rebuilds it; otherwise it would keep acting on old
                // settings.
                boolean changedInstance4 = composer2.changedInstance(context) | composer2.changedInstance(interstitialAdManager);
                boolean showAds = this.$flag;
                boolean changed = changedInstance4 | composer2.changed(showAds);
                Object rememberedValue5 = composer2.rememberedValue();
                if (changed || rememberedValue5 == Composer.Companion.getEmpty()) {
                    // Each navigation event (a confirmed delivery) runs the presenter's body, which
                    // never suspends, at once.
                    rememberedValue5 = (kotlin.jvm.functions.Function1<String, Object>) event -> new InterstitialAdPresenter(context, interstitialAdManager, showAds, null).invokeSuspend(kotlin.Unit.INSTANCE);
                    composer2.updateRememberedValue(rememberedValue5);
                }
                kotlin.jvm.functions.Function1 valueCallback2 = (kotlin.jvm.functions.Function1) rememberedValue5;
                composer2.endReplaceGroup();
                // TrackingScreen receives the navigation action and the event callback, and its
                // remaining optional argument is passed as null with default flags.
                TrackingScreenKt.TrackingScreen(clickAction4, valueCallback2, null, composer2, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                unit = kotlin.Unit.INSTANCE;
                return unit;
        }
    }
}
