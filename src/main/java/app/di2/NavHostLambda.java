/*
 * Holds the composable bodies for two navigation destinations: the courier flow screen and the
 * profile screen. Each constructor fixes kind and fills the four untyped fields, and invoke casts
 * them back according to that kind. Each body caches its callback objects in composition with
 * remember groups, so each destination gets the same instances until an input instance changes. It
 * then hands those callbacks, together with the shared callback, to the screen composable.
 */
package app.di2;

import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.delivery.CourierFlowScreen;
import app.delivery.OrderChatNavigation;
import app.profile.ProfileScreenKt;
import emergency.ui.StateSetterLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import app.auth.TokenManager;
import helpers.SpacerHelper;

/**
 * Body of two navigation destinations. The untyped fields change meaning with kind. For kind 0,
 * state is the popup MutableState, source is a State of Boolean and viewModel is a NavHostController. For kind
 * 1, state is the Context, source is the TokenManager and viewModel is the kotlinx.coroutines.CoroutineScope client. Pairing
 * a constructor with the other branch fails at the casts.
 */
public final class NavHostLambda implements Function4 {
    public final Object state;
    public final Object source;
    public final androidx.navigation.NavHostController navController;
    public final Object viewModel;
    public final int kind;
    /**
     * Shared by both kinds and handed to the screen unchanged: it is CourierFlowScreen's third
     * argument and ProfileScreen's eighth.
     */
    public final kotlin.jvm.functions.Function0 callback;

    /**
     * Sets kind 0. The second controller is kept in the untyped viewModel field and cast back
     * before it reaches CourierFlowScreen.
     */
    public NavHostLambda(kotlin.jvm.functions.Function0 onFinish, androidx.navigation.NavHostController osmService, MutableState popup, androidx.navigation.NavHostController shiftViewModel, State profileState) {
        this.kind = 0;
        this.callback = onFinish;
        this.navController = osmService;
        this.state = popup;
        this.viewModel = shiftViewModel;
        this.source = profileState;
    }

    /**
     * Sets kind 1. The scope, context and token manager are later read back only by the profile
     * branch, which casts them to these same types.
     */
    public NavHostLambda(androidx.navigation.NavHostController navController, kotlin.jvm.functions.Function0 onFinish, kotlinx.coroutines.CoroutineScope okHttpClient, Context context, TokenManager tokenManager) {
        this.kind = 1;
        this.navController = navController;
        this.callback = onFinish;
        this.viewModel = okHttpClient;
        this.state = context;
        this.source = tokenManager;
    }

    // kind 0: courier flow destination, otherwise: profile destination
    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                AnimatedContentScope $this$composable = (AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry it = (androidx.navigation.NavBackStackEntry) obj2;
                Composer $composer = (Composer) obj3;
                int $changed = ((Number) obj4).intValue();
                MutableState popup = (MutableState) this.state;
                // When this check returns true, a trace section is opened; it is closed at the end
                // only if tracing is still in progress.
                if (SpacerHelper.checkComposableArgs($this$composable, "$this$composable", it, "it")) {
                    ComposerKt.traceEventStart(-1213988045, $changed, -1, "com.fentazo.sadecekurye.SadeceKuryeNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SadeceKuryeNavHost.kt:156)");
                }
                // The State's Boolean is negated before use. For example, a value of true yields
                // showDelivery false.
                boolean showDelivery = !((Boolean) ((State) this.source).getValue()).booleanValue();
                // Each create-or-reuse step sits in its own replace group so its remembered slot
                // stays at a fixed position across recompositions.
                $composer.startReplaceGroup(1899953317);
                androidx.navigation.NavHostController osmService = this.navController;
                boolean changedInstance = $composer.changedInstance(osmService);
                Object rememberedValue = $composer.rememberedValue();
                // A new callback is built on first composition, when the slot is still empty, or
                // when a different controller instance arrives. Otherwise the stored one is
                // reused, so CourierFlowScreen sees a stable reference.
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new OrderChatNavigation(osmService, 1);
                    $composer.updateRememberedValue(rememberedValue);
                }
                Object it2 = rememberedValue;
                $composer.endReplaceGroup();
                Function2 onNavigate = (Function2) it2;
                $composer.startReplaceGroup(1899958791);
                // This one is keyed with changed rather than changedInstance and rebuilds only
                // when the popup state differs.
                boolean changed = $composer.changed(popup);
                Object rememberedValue2 = $composer.rememberedValue();
                if (changed || rememberedValue2 == Composer.Companion.getEmpty()) {
                    // The popup setter with kind 4 becomes the snackbar callback, so the screen
                    // reaches the popup state only through this lambda.
                    rememberedValue2 = new StateSetterLambda(popup, 4);
                    $composer.updateRememberedValue(rememberedValue2);
                }
                Object it3 = rememberedValue2;
                $composer.endReplaceGroup();
                kotlin.jvm.functions.Function1 onShowSnackbar = (kotlin.jvm.functions.Function1) it3;
                androidx.navigation.NavHostController shiftViewModel = (androidx.navigation.NavHostController) this.viewModel;
                // The nulls and the trailing 0 leave the remaining parameters at their defaults
                // and pass no change flags.
                CourierFlowScreen.show(showDelivery, null, this.callback, onNavigate, onShowSnackbar, shiftViewModel, null, $composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            default:
                AnimatedContentScope $this$composable2 = (AnimatedContentScope) obj;
                androidx.navigation.NavBackStackEntry it4 = (androidx.navigation.NavBackStackEntry) obj2;
                Composer $composer2 = (Composer) obj3;
                int $changed2 = ((Number) obj4).intValue();
                TokenManager tokenManager = (TokenManager) this.source;
                Context context = (Context) this.state;
                kotlinx.coroutines.CoroutineScope okHttpClient = (kotlinx.coroutines.CoroutineScope) this.viewModel;
                // Same argument check and trace opening as the courier branch, applied to this
                // destination's scope and entry.
                if (SpacerHelper.checkComposableArgs($this$composable2, "$this$composable", it4, "it")) {
                    ComposerKt.traceEventStart(1872685676, $changed2, -1, "com.fentazo.sadecekurye.SadeceKuryeNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SadeceKuryeNavHost.kt:214)");
                }
                // Seven navigation callbacks are cached in turn, all keyed on the same controller
                // and told apart by kinds 2 through 8. They are handed to ProfileScreen by
                // position, so the order here must match its parameter order.
                $composer2.startReplaceGroup(1900031485);
                androidx.navigation.NavHostController osmService2 = this.navController;
                boolean changedInstance2 = $composer2.changedInstance(osmService2);
                Object rememberedValue3 = $composer2.rememberedValue();
                if (changedInstance2 || rememberedValue3 == Composer.Companion.getEmpty()) {
                    rememberedValue3 = new NavActionInvoker(osmService2, 2);
                    $composer2.updateRememberedValue(rememberedValue3);
                }
                Object it5 = rememberedValue3;
                kotlin.jvm.functions.Function0 onEditProfile = (kotlin.jvm.functions.Function0) it5;
                // The helper's result gates the same create-or-reuse step as the first callback,
                // each call with its own group key.
                boolean changedInstance3 = SpacerHelper.changedInNewGroup($composer2, 1900033965, osmService2);
                Object rememberedValue4 = $composer2.rememberedValue();
                if (changedInstance3 || rememberedValue4 == Composer.Companion.getEmpty()) {
                    rememberedValue4 = new NavActionInvoker(osmService2, 3);
                    $composer2.updateRememberedValue(rememberedValue4);
                }
                Object it6 = rememberedValue4;
                kotlin.jvm.functions.Function0 onSettings = (kotlin.jvm.functions.Function0) it6;
                boolean changedInstance4 = SpacerHelper.changedInNewGroup($composer2, 1900036809, osmService2);
                Object rememberedValue5 = $composer2.rememberedValue();
                if (changedInstance4 || rememberedValue5 == Composer.Companion.getEmpty()) {
                    rememberedValue5 = new NavActionInvoker(osmService2, 4);
                    $composer2.updateRememberedValue(rememberedValue5);
                }
                Object it7 = rememberedValue5;
                kotlin.jvm.functions.Function0 onDocuments = (kotlin.jvm.functions.Function0) it7;
                boolean changedInstance5 = SpacerHelper.changedInNewGroup($composer2, 1900039734, osmService2);
                Object rememberedValue6 = $composer2.rememberedValue();
                if (changedInstance5 || rememberedValue6 == Composer.Companion.getEmpty()) {
                    rememberedValue6 = new NavActionInvoker(osmService2, 5);
                    $composer2.updateRememberedValue(rememberedValue6);
                }
                Object it8 = rememberedValue6;
                kotlin.jvm.functions.Function0 onAvailableBom = (kotlin.jvm.functions.Function0) it8;
                boolean changedInstance6 = SpacerHelper.changedInNewGroup($composer2, 1900042963, osmService2);
                Object rememberedValue7 = $composer2.rememberedValue();
                if (changedInstance6 || rememberedValue7 == Composer.Companion.getEmpty()) {
                    rememberedValue7 = new NavActionInvoker(osmService2, 6);
                    $composer2.updateRememberedValue(rememberedValue7);
                }
                Object it9 = rememberedValue7;
                kotlin.jvm.functions.Function0 onBenefits = (kotlin.jvm.functions.Function0) it9;
                boolean changedInstance7 = SpacerHelper.changedInNewGroup($composer2, 1900046059, osmService2);
                Object rememberedValue8 = $composer2.rememberedValue();
                if (changedInstance7 || rememberedValue8 == Composer.Companion.getEmpty()) {
                    rememberedValue8 = new NavActionInvoker(osmService2, 7);
                    $composer2.updateRememberedValue(rememberedValue8);
                }
                Object it10 = rememberedValue8;
                kotlin.jvm.functions.Function0 onEmergency = (kotlin.jvm.functions.Function0) it10;
                boolean changedInstance8 = SpacerHelper.changedInNewGroup($composer2, 1900049001, osmService2);
                Object rememberedValue9 = $composer2.rememberedValue();
                if (changedInstance8 || rememberedValue9 == Composer.Companion.getEmpty()) {
                    rememberedValue9 = new NavActionInvoker(osmService2, 8);
                    $composer2.updateRememberedValue(rememberedValue9);
                }
                Object it11 = rememberedValue9;
                // Closes the group that holds the seven navigation callbacks before the startup
                // callback gets its own group.
                $composer2.endReplaceGroup();
                kotlin.jvm.functions.Function0 onBack = (kotlin.jvm.functions.Function0) it11;
                $composer2.startReplaceGroup(1900053688);
                // Bitwise or is used so that all four changedInstance calls always run and record
                // their slots. With short-circuit or, a true result would skip the later calls and
                // misalign the stored values on the next pass.
                boolean changedInstance9 = ((($composer2.changedInstance(okHttpClient) | $composer2.changedInstance(context)) | $composer2.changedInstance(tokenManager)) | $composer2.changedInstance(osmService2));
                Object rememberedValue10 = $composer2.rememberedValue();
                if (changedInstance9 || rememberedValue10 == Composer.Companion.getEmpty()) {
                    // Rebuilt when any of the scope, controller, context or token manager
                    // instances changes. The remembered slot is written before the local is
                    // updated, so both hold the same object.
                    Object it12 = new StartupNavigator(okHttpClient, osmService2, context, tokenManager, 0);
                    $composer2.updateRememberedValue(it12);
                    rememberedValue10 = it12;
                }
                Object it13 = rememberedValue10;
                $composer2.endReplaceGroup();
                kotlin.jvm.functions.Function0 onRequestStartupSnackbar = (kotlin.jvm.functions.Function0) it13;
                // The two trailing zeros pass no change flags, and the two nulls leave those
                // parameters at their defaults.
                ProfileScreenKt.ProfileScreen(onEditProfile, onSettings, onDocuments, onAvailableBom, onBenefits, onEmergency, onBack, this.callback, onRequestStartupSnackbar, null, null, $composer2, 0, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
