/*
 * Supplies the composable content for the customer flow's navigation destinations through one
 * Function4 class whose variant field picks the screen an instance renders. Each branch reads any
 * route arguments it needs from the NavBackStackEntry. It then builds its callbacks around the
 * shared NavHostController and MusteriAkisKoordinatoru and caches them in the Composer so they
 * survive recomposition. Finally it calls a single screen composable and ends the trace section if
 * one is active. The two-argument constructor always produces variant 0, and the three-argument
 * one takes any variant.
 */
package app.delivery;

import android.os.BaseBundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;

import com.fentazo.sadecekurye.core.domain.model.CreateOrderDraft;
import com.fentazo.sadecekurye.core.domain.model.OrderEstimate;
import com.fentazo.sadecekurye.musteri.MusteriAkisKoordinatoru;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import helpers.SpacerHelper;
import kotlin.text.StringsKt;

import java.util.Iterator;

public final class CustomerFlowDestinations implements Function4 {
    /**
     * Selects the branch in invoke: 0 to 5 pick specific screens, and every other value, including
     * negatives, falls through to the checkout branch.
     */
    public final int variant;
    public final androidx.navigation.NavHostController navController;
    /**
     * Passed directly to the screens that need flow state and captured by every FlowFinishAction
     * built here. Variant 5 and the default branch also read it during composition to derive draft
     * state.
     */
    public final MusteriAkisKoordinatoru coordinator;

    public CustomerFlowDestinations(androidx.navigation.NavHostController navController, MusteriAkisKoordinatoru coordinator) {
        this.variant = 0;
        this.navController = navController;
        this.coordinator = coordinator;
    }

    /**
     * Used for every variant other than 0. Nothing here limits variant to a known range.
     */
    public CustomerFlowDestinations(MusteriAkisKoordinatoru coordinator, androidx.navigation.NavHostController navController, int variant) {
        this.variant = variant;
        this.coordinator = coordinator;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // The helper's boolean decides whether a trace section is started. The end call
                // further down checks isTraceInProgress instead.
                if (SpacerHelper.checkEntry(scope, "$this$composable", entry, "girdi")) {
                    ComposerKt.traceEventStart(-934318978, changed, -1,
                            "com.fentazo.sadecekurye.musteri.MusteriAkisi.<anonymous>.<anonymous>.<anonymous> (MusteriAkisi.kt:201)");
                }
                BaseBundle arguments = entry.getArguments();
                String rawId;
                if (arguments != null) {
                    rawId = arguments.getString("id");
                } else {
                    rawId = null;
                }
                // A missing bundle and a missing "id" key both give an empty string, so
                // SearchingScreen never receives a null id.
                String id = rawId == null ? "" : rawId;
                // The bundle is fetched again instead of being reused. The condition below
                // short-circuits, so getString runs only on a non-null bundle and isBlank only on
                // a non-null value. For example, "  " becomes null while a non-blank code passes
                // through unchanged.
                BaseBundle trackingArguments = entry.getArguments();
                String trackingCode;
                // A blank tracking code is treated as absent
                if (trackingArguments == null || (trackingCode = trackingArguments.getString("takip")) == null || StringsKt.isBlank(trackingCode)) {
                    trackingCode = null;
                }
                // The Composer matches remembered slots by position, so the rememberedValue calls
                // inside each replace group must stay in the same order and be unconditional.
                // Otherwise a cached action would be read back from the wrong slot.
                composer.startReplaceGroup(34077151);
                androidx.navigation.NavHostController navController = this.navController;
                boolean navChanged = composer.changedInstance(navController);
                Object chatAction = composer.rememberedValue();
                // A new OrderChatNavigation is built on the first composition, when the slot still
                // holds Empty, or when a different NavHostController instance arrives. Otherwise
                // the cached object is reused, and SearchingScreen sees the same callback across
                // recompositions.
                if (navChanged || chatAction == Composer.Companion.getEmpty()) {
                    chatAction = new OrderChatNavigation(navController, 0);
                    composer.updateRememberedValue(chatAction);
                }
                Function2 onChat = (Function2) chatAction;
                composer.endReplaceGroup();
                composer.startReplaceGroup(34091658);
                MusteriAkisKoordinatoru coordinator = this.coordinator;
                // The non-short-circuit | makes both changedInstance calls run every time, and
                // each consumes its own slot. With ||, a true first result would skip the second
                // call and shift every later slot.
                boolean inputsChanged = composer.changedInstance(coordinator) | composer.changedInstance(navController);
                Object finishAction = composer.rememberedValue();
                if (inputsChanged || finishAction == Composer.Companion.getEmpty()) {
                    // The finish action is keyed on both the coordinator and the controller, so
                    // replacing either one rebuilds it. Its variant 0 sets it apart from the
                    // FlowFinishAction built in the other branches.
                    finishAction = new FlowFinishAction(coordinator, navController, 0);
                    composer.updateRememberedValue(finishAction);
                }
                Function0 onFinish = (Function0) finishAction;
                composer.endReplaceGroup();
                // id is never null here, but trackingCode may be.
                SearchingScreenKt.SearchingScreen(id, null, trackingCode, onChat, onFinish, null, null, composer, 0);
                // Ends the trace section only when tracing is active.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Delivery destination. It reads only "id", with the same empty-string fallback as
            // branch 0, and wires a finish action and a back action.
            case 1: {
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (SpacerHelper.checkEntry(scope, "$this$composable", entry, "girdi")) {
                    ComposerKt.traceEventStart(-778707621, changed, -1,
                            "com.fentazo.sadecekurye.musteri.MusteriAkisi.<anonymous>.<anonymous>.<anonymous> (MusteriAkisi.kt:271)");
                }
                BaseBundle arguments = entry.getArguments();
                String rawId;
                if (arguments != null) {
                    rawId = arguments.getString("id");
                } else {
                    rawId = null;
                }
                String id = rawId == null ? "" : rawId;
                composer.startReplaceGroup(34176074);
                MusteriAkisKoordinatoru coordinator = this.coordinator;
                boolean coordinatorChanged = composer.changedInstance(coordinator);
                androidx.navigation.NavHostController navController = this.navController;
                boolean inputsChanged = coordinatorChanged | composer.changedInstance(navController);
                Object finishAction = composer.rememberedValue();
                if (inputsChanged || finishAction == Composer.Companion.getEmpty()) {
                    finishAction = new FlowFinishAction(coordinator, navController, 1);
                    composer.updateRememberedValue(finishAction);
                }
                Function0 onFinish = (Function0) finishAction;
                // The helper receives the composer, the next group key and the controller. Its
                // boolean result feeds the same changed-or-Empty test as the direct
                // changedInstance checks, deciding whether the back action is rebuilt.
                boolean navChanged = SpacerHelper.changedInNextGroup(composer, 34182144, navController);
                Object backAction = composer.rememberedValue();
                if (navChanged || backAction == Composer.Companion.getEmpty()) {
                    backAction = new NavigationAction(navController, 4);
                    composer.updateRememberedValue(backAction);
                }
                Function0 onBack = (Function0) backAction;
                composer.endReplaceGroup();
                // Passes null for the modifier and view-model positions. ScreenContent variant 2
                // reaches the same deliveryContent with both supplied.
                DeliveryScreen.deliveryContent(id, null, onFinish, onBack, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Shipments destination. It reads no route arguments, so the entry is used only for
            // the trace check.
            case 2: {
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (SpacerHelper.checkEntry(scope, "$this$composable", entry, "it")) {
                    ComposerKt.traceEventStart(-1718072081, changed, -1,
                            "com.fentazo.sadecekurye.musteri.MusteriAkisi.<anonymous>.<anonymous>.<anonymous> (MusteriAkisi.kt:289)");
                }
                // Three navigation actions share this group, each keyed only on the controller.
                // The finish action gets its own group below because it also depends on the
                // coordinator.
                composer.startReplaceGroup(34197304);
                androidx.navigation.NavHostController navController = this.navController;
                boolean navChanged = composer.changedInstance(navController);
                Object backAction = composer.rememberedValue();
                if (navChanged || backAction == Composer.Companion.getEmpty()) {
                    backAction = new NavigationAction(navController, 5);
                    composer.updateRememberedValue(backAction);
                }
                Function0 onBack = (Function0) backAction;
                boolean navChanged1 = SpacerHelper.changedInNextGroup(composer, 34200526, navController);
                Object openAction = composer.rememberedValue();
                if (navChanged1 || openAction == Composer.Companion.getEmpty()) {
                    // CustomerNavigator is used as a Function1, so the screen hands one value to
                    // it when it fires. The other two callbacks here take no arguments.
                    openAction = new CustomerNavigator(navController, 2);
                    composer.updateRememberedValue(openAction);
                }
                Function1 onOpen = (Function1) openAction;
                boolean navChanged2 = SpacerHelper.changedInNextGroup(composer, 34210724, navController);
                Object newOrderAction = composer.rememberedValue();
                if (navChanged2 || newOrderAction == Composer.Companion.getEmpty()) {
                    newOrderAction = new NavigationAction(navController, 6);
                    composer.updateRememberedValue(newOrderAction);
                }
                Function0 onNewOrder = (Function0) newOrderAction;
                composer.endReplaceGroup();
                composer.startReplaceGroup(34213482);
                MusteriAkisKoordinatoru coordinator = this.coordinator;
                // Uses the same non-short-circuit | as branch 0, so both changedInstance slots are
                // consumed on every composition.
                boolean inputsChanged = composer.changedInstance(coordinator) | composer.changedInstance(navController);
                Object finishAction = composer.rememberedValue();
                if (inputsChanged || finishAction == Composer.Companion.getEmpty()) {
                    finishAction = new FlowFinishAction(coordinator, navController, 2);
                    composer.updateRememberedValue(finishAction);
                }
                Function0 onFinish = (Function0) finishAction;
                composer.endReplaceGroup();
                // Reads the coordinator field rather than the local copy; both refer to the same
                // final reference.
                MyShipmentsScreenKt.MyShipmentsContent(this.coordinator, onBack, onOpen, onNewOrder, onFinish, null, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Address destination. It turns the "hedef" route argument into an AddressTarget.
            case 3: {
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (SpacerHelper.checkEntry(scope, "$this$composable", entry, "girdi")) {
                    ComposerKt.traceEventStart(1669640291, changed, -1,
                            "com.fentazo.sadecekurye.musteri.MusteriAkisi.<anonymous>.<anonymous>.<anonymous> (MusteriAkisi.kt:100)");
                }
                BaseBundle arguments = entry.getArguments();
                Object match = null;
                String route = arguments != null ? arguments.getString("hedef") : null;
                // Resolve the target from its route value, falling back to the pickup address
                Iterator<AddressTarget> iterator = AddressTarget.getEntries().iterator();
                while (iterator.hasNext()) {
                    Object candidate = iterator.next();
                    // Scans the entries in declaration order and stops at the first match. A null
                    // route, from a missing bundle or key, matches nothing, because equals(null)
                    // is false by the equals contract.
                    if (((AddressTarget) candidate).routeValue.equals(route)) {
                        match = candidate;
                        break;
                    }
                }
                AddressTarget found = (AddressTarget) match;
                // For example, a missing argument or an unknown value such as "x" leaves match
                // null, so the screen opens for AddressTarget.Alis.
                AddressTarget target = found == null ? AddressTarget.Alis : found;
                composer.startReplaceGroup(33930195);
                androidx.navigation.NavHostController navController = this.navController;
                boolean navChanged = composer.changedInstance(navController);
                Object backAction = composer.rememberedValue();
                if (navChanged || backAction == Composer.Companion.getEmpty()) {
                    backAction = new NavigationAction(navController, 7);
                    composer.updateRememberedValue(backAction);
                }
                Function0 onBack = (Function0) backAction;
                boolean navChanged1 = SpacerHelper.changedInNextGroup(composer, 33932735, navController);
                Object selectAction = composer.rememberedValue();
                if (navChanged1 || selectAction == Composer.Companion.getEmpty()) {
                    selectAction = new CustomerNavigator(navController, 3);
                    composer.updateRememberedValue(selectAction);
                }
                Function1 onSelect = (Function1) selectAction;
                composer.endReplaceGroup();
                // onSelect is a one-argument callback, so the screen passes one value back into
                // CustomerNavigator variant 3.
                AddressScreen.AddressScreen(target, this.coordinator, onBack, onSelect, null, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Package destination. It reads no route arguments, and its back and next actions are
            // cached on the controller alone.
            case 4: {
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (SpacerHelper.checkEntry(scope, "$this$composable", entry, "it")) {
                    ComposerKt.traceEventStart(289854978, changed, -1,
                            "com.fentazo.sadecekurye.musteri.MusteriAkisi.<anonymous>.<anonymous>.<anonymous> (MusteriAkisi.kt:125)");
                }
                composer.startReplaceGroup(33959251);
                androidx.navigation.NavHostController navController = this.navController;
                boolean navChanged = composer.changedInstance(navController);
                Object backAction = composer.rememberedValue();
                if (navChanged || backAction == Composer.Companion.getEmpty()) {
                    backAction = new NavigationAction(navController, 8);
                    composer.updateRememberedValue(backAction);
                }
                Function0 onBack = (Function0) backAction;
                boolean navChanged1 = SpacerHelper.changedInNextGroup(composer, 33961188, navController);
                Object nextAction = composer.rememberedValue();
                if (navChanged1 || nextAction == Composer.Companion.getEmpty()) {
                    nextAction = new NavigationAction(navController, 9);
                    composer.updateRememberedValue(nextAction);
                }
                Function0 onNext = (Function0) nextAction;
                composer.endReplaceGroup();
                // Calls the same PaketScreen that ScreenContent variant 0 calls, here with null
                // modifier, null view model and mask 0.
                PaketScreenKt.PaketScreen(this.coordinator, onBack, onNext, null, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Phone destination. It reads no route arguments and passes the screen a flag saying
            // whether an order draft exists.
            case 5: {
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (SpacerHelper.checkEntry(scope, "$this$composable", entry, "it")) {
                    ComposerKt.traceEventStart(1825251648, changed, -1,
                            "com.fentazo.sadecekurye.musteri.MusteriAkisi.<anonymous>.<anonymous>.<anonymous> (MusteriAkisi.kt:152)");
                }
                // Computed on every composition rather than remembered, so each recomposition of
                // this branch sees the coordinator's current UI state. The flag is true only when
                // toOrderDraft returns a non-null draft.
                boolean hasDraft = this.coordinator.getUiState().toOrderDraft() != null;
                composer.startReplaceGroup(33997203);
                androidx.navigation.NavHostController navController = this.navController;
                boolean navChanged = composer.changedInstance(navController);
                // Three zero-argument actions, built with distinct NavigationAction variants,
                // share one group. They sit in the same positional slot order described for branch
                // 0.
                Object firstAction = composer.rememberedValue();
                if (navChanged || firstAction == Composer.Companion.getEmpty()) {
                    firstAction = new NavigationAction(navController, 12);
                    composer.updateRememberedValue(firstAction);
                }
                Function0 onFirst = (Function0) firstAction;
                boolean navChanged1 = SpacerHelper.changedInNextGroup(composer, 33999224, navController);
                Object secondAction = composer.rememberedValue();
                if (navChanged1 || secondAction == Composer.Companion.getEmpty()) {
                    secondAction = new NavigationAction(navController, 13);
                    composer.updateRememberedValue(secondAction);
                }
                Function0 onSecond = (Function0) secondAction;
                boolean navChanged2 = SpacerHelper.changedInNextGroup(composer, 34002683, navController);
                Object thirdAction = composer.rememberedValue();
                if (navChanged2 || thirdAction == Composer.Companion.getEmpty()) {
                    thirdAction = new NavigationAction(navController, 14);
                    composer.updateRememberedValue(thirdAction);
                }
                Function0 onThird = (Function0) thirdAction;
                composer.endReplaceGroup();
                // hasDraft goes in the second position, and the three callbacks follow in the
                // order they were cached.
                PhoneScreenKt.phoneContent(null, hasDraft, onFirst, onSecond, onThird, null, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Checkout destination, reached for variant 6 and for any value not matched by an
            // earlier case.
            default: {
                AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry entry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (SpacerHelper.checkEntry(scope, "$this$composable", entry, "it")) {
                    ComposerKt.traceEventStart(445466335, changed, -1,
                            "com.fentazo.sadecekurye.musteri.MusteriAkisi.<anonymous>.<anonymous>.<anonymous> (MusteriAkisi.kt:168)");
                }
                MusteriAkisKoordinatoru coordinator = this.coordinator;
                // The draft and the estimate are read fresh on each composition, not cached.
                CreateOrderDraft draft = coordinator.getUiState().toOrderDraft();
                // With no draft, summary is null and the estimate state is never read. Otherwise
                // the current estimate value is cast to OrderEstimate without a null check and
                // paired with the draft.
                A6Girdisi summary = draft != null ? new A6Girdisi(draft, (OrderEstimate) coordinator.getEstimateState().getValue()) : null;
                composer.startReplaceGroup(34019635);
                androidx.navigation.NavHostController navController = this.navController;
                boolean navChanged = composer.changedInstance(navController);
                Object backAction = composer.rememberedValue();
                if (navChanged || backAction == Composer.Companion.getEmpty()) {
                    backAction = new NavigationAction(navController, 15);
                    composer.updateRememberedValue(backAction);
                }
                Function0 onBack = (Function0) backAction;
                boolean navChanged1 = SpacerHelper.changedInNextGroup(composer, 34021656, navController);
                Object editAction = composer.rememberedValue();
                if (navChanged1 || editAction == Composer.Companion.getEmpty()) {
                    editAction = new NavigationAction(navController, 16);
                    composer.updateRememberedValue(editAction);
                }
                Function0 onEdit = (Function0) editAction;
                boolean navChanged2 = SpacerHelper.changedInNextGroup(composer, 34025742, navController);
                Object confirmAction = composer.rememberedValue();
                if (navChanged2 || confirmAction == Composer.Companion.getEmpty()) {
                    // The confirm callback takes one argument and is built from CustomerNavigator
                    // variant 4.
                    confirmAction = new CustomerNavigator(navController, 4);
                    composer.updateRememberedValue(confirmAction);
                }
                Function1 onConfirm = (Function1) confirmAction;
                composer.endReplaceGroup();
                // summary may be null here and is passed to the screen as it is.
                CheckoutScreenKt.A6OdemeIcerik(summary, null, onBack, onEdit, onConfirm, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
