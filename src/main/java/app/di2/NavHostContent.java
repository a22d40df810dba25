/*
 * Composable content of one navigation destination. It reads the login state and builds thirteen
 * callbacks: one Function1 navigator and the rest Function0. It then passes them to MainScreen
 * along with showBar. Each callback is remembered, and it is rebuilt only when an input it
 * captured has changed or its slot is still empty. Otherwise MainScreen receives the same
 * instances on every recomposition. Slots in the composer are positional, so the order and number
 * of rememberedValue calls and group keys must stay the same from one composition to the next.
 */
package app.di2;

import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;

import app.delivery.CustomerNavigator;
import app.delivery.MultiAction;
import app.delivery.NavigationAction;

import auth.nfc.ClickHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;

import app.auth.TokenManager;

import helpers.SpacerHelper;

public final class NavHostContent implements Function4 {
    public final boolean $showBar;
    public final NavHostController navController;
    public final MutableState pendingState;
    public final CoroutineScope scope;
    public final Context context;
    public final TokenManager session;
    public final State isLoggedIn;

    /**
     * All seven values are captured as they are; the composable reads them on each invocation.
     */
    public NavHostContent(boolean showBar, NavHostController navController, MutableState pendingState, CoroutineScope scope, Context context, TokenManager session, State isLoggedIn) {
        this.$showBar = showBar;
        this.navController = navController;
        this.pendingState = pendingState;
        this.scope = scope;
        this.context = context;
        this.session = session;
        this.isLoggedIn = isLoggedIn;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        AnimatedContentScope $this$composable = (AnimatedContentScope) p0;
        NavBackStackEntry it = (NavBackStackEntry) p1;
        Composer $composer = (Composer) p2;
        int $changed = ((Number) p3).intValue();
        // Tracing starts only when checkParams returns true; the end call below checks
        // isTraceInProgress on its own.
        if (SpacerHelper.checkParams($this$composable, "$this$composable", it, "it")) {
            ComposerKt.traceEventStart(-292347158, $changed, -1, "com.fentazo.sadecekurye.SadeceKuryeNavHost.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SadeceKuryeNavHost.kt:172)");
        }
        // Reading the State during composition subscribes this scope, so a change in the login
        // flag recomposes it. The value is unboxed to a boolean, so a null there would throw.
        boolean loggedIn = (Boolean) this.isLoggedIn.getValue();
        $composer.startReplaceGroup(1899970241);
        NavHostController navController = this.navController;
        // changedInstance compares by identity. Example: when a new controller instance arrives, a
        // new CustomerNavigator is built and stored. On the next pass with the same controller,
        // the stored one is reused.
        boolean navChanged = $composer.changedInstance(navController);
        Object navigator = $composer.rememberedValue();
        if (navChanged || navigator == Composer.Companion.getEmpty()) {
            navigator = new CustomerNavigator(navController, 5);
            $composer.updateRememberedValue(navigator);
        }
        Function1 onNavigate = (Function1) navigator;
        $composer.endReplaceGroup();
        $composer.startReplaceGroup(1899975637);
        MutableState pendingState = this.pendingState;
        // changed compares with equals, unlike the identity checks used for the controller.
        boolean pendingChanged = $composer.changed(pendingState);
        Object clickHandler = $composer.rememberedValue();
        if (pendingChanged || clickHandler == Composer.Companion.getEmpty()) {
            clickHandler = new ClickHandler(pendingState, 15);
            $composer.updateRememberedValue(clickHandler);
        }
        Function0 onPendingClick = (Function0) clickHandler;
        // Each of the six NavigationAction variants, 24 through 29, goes through the helper with
        // its own group key and the controller. All of them fall inside the group opened before
        // the ClickHandler, which is closed after openCompliance.
        boolean changed24 = SpacerHelper.replaceGroupChangedInstance($composer, 1899977836, navController);
        Object action24 = $composer.rememberedValue();
        if (changed24 || action24 == Composer.Companion.getEmpty()) {
            action24 = new NavigationAction(navController, 24);
            $composer.updateRememberedValue(action24);
        }
        Function0 navigationAction24 = (Function0) action24;
        boolean changed25 = SpacerHelper.replaceGroupChangedInstance($composer, 1899980847, navController);
        Object action25 = $composer.rememberedValue();
        if (changed25 || action25 == Composer.Companion.getEmpty()) {
            action25 = new NavigationAction(navController, 25);
            $composer.updateRememberedValue(action25);
        }
        Function0 navigationAction25 = (Function0) action25;
        boolean changed26 = SpacerHelper.replaceGroupChangedInstance($composer, 1899983885, navController);
        Object action26 = $composer.rememberedValue();
        if (changed26 || action26 == Composer.Companion.getEmpty()) {
            action26 = new NavigationAction(navController, 26);
            $composer.updateRememberedValue(action26);
        }
        Function0 navigationAction26 = (Function0) action26;
        boolean changed27 = SpacerHelper.replaceGroupChangedInstance($composer, 1899986960, navController);
        Object action27 = $composer.rememberedValue();
        if (changed27 || action27 == Composer.Companion.getEmpty()) {
            action27 = new NavigationAction(navController, 27);
            $composer.updateRememberedValue(action27);
        }
        Function0 navigationAction27 = (Function0) action27;
        boolean changed28 = SpacerHelper.replaceGroupChangedInstance($composer, 1899989963, navController);
        Object action28 = $composer.rememberedValue();
        if (changed28 || action28 == Composer.Companion.getEmpty()) {
            action28 = new NavigationAction(navController, 28);
            $composer.updateRememberedValue(action28);
        }
        Function0 navigationAction28 = (Function0) action28;
        boolean changed29 = SpacerHelper.replaceGroupChangedInstance($composer, 1899992905, navController);
        Object action29 = $composer.rememberedValue();
        if (changed29 || action29 == Composer.Companion.getEmpty()) {
            action29 = new NavigationAction(navController, 29);
            $composer.updateRememberedValue(action29);
        }
        Function0 navigationAction29 = (Function0) action29;
        // openCompliance is NavActionInvoker variant 0, which goes to courier_compliance.
        boolean complianceChanged = SpacerHelper.replaceGroupChangedInstance($composer, 1899995874, navController);
        Object invoker = $composer.rememberedValue();
        if (complianceChanged || invoker == Composer.Companion.getEmpty()) {
            invoker = new NavActionInvoker(navController, 0);
            $composer.updateRememberedValue(invoker);
        }
        Function0 openCompliance = (Function0) invoker;
        $composer.endReplaceGroup();
        $composer.startReplaceGroup(1900000223);
        CoroutineScope scope = this.scope;
        boolean scopeChanged = $composer.changedInstance(scope);
        Context context = this.context;
        // The non-short-circuit | makes all three changedInstance calls run on every composition.
        // With ||, a change in scope would skip the later calls, and the slots after them would
        // shift.
        boolean contextChanged = scopeChanged | $composer.changedInstance(context);
        TokenManager session = this.session;
        boolean sessionChanged = contextChanged | $composer.changedInstance(session);
        Object multiAction = $composer.rememberedValue();
        if (sessionChanged || multiAction == Composer.Companion.getEmpty()) {
            multiAction = new MultiAction(scope, context, session, 8);
            $composer.updateRememberedValue(multiAction);
        }
        Function0 onMultiAction = (Function0) multiAction;
        $composer.endReplaceGroup();
        // The thirteen callbacks must stay in the order of MainScreen's parameters; the third
        // argument is passed as null.
        MainScreenKt.MainScreen(loggedIn, this.$showBar, null, onNavigate, onPendingClick, navigationAction24, navigationAction25, navigationAction26, navigationAction27, navigationAction28, navigationAction29, openCompliance, onMultiAction, $composer, 0, 0, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
