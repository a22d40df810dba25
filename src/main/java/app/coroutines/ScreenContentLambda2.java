/*
 * Re-invokes one of twenty-three composables, chosen by kind, from three captured untyped
 * arguments plus the original changed flags. The targets span the status, order, address, phone,
 * search, tracking, main, empty-state, emergency, NFC, courier application, comments, active job,
 * jobs, map and wallet screens. Each case casts first, second and third to the types its target
 * needs and passes them in a fixed slot order. The constructor and kind used to build an instance
 * must therefore agree with the case that reads them. Kinds 0 to 21 have their own case, and any
 * other value goes to the wallet screen.
 */
package app.coroutines;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.activejob.ui.ActiveJobScreenKt;
import app.adapter.MainScreenKt;
import app.auth2.CourierApplicationScreenKt;
import app.auth2.KuryeBasvuruState;
import app.delivery.AddressScreen;
import app.delivery.MyShipmentsScreenKt;
import app.delivery.OrderStartScreenKt;
import app.delivery.OrderTab;
import app.delivery.PhoneScreenKt;
import app.delivery.PhoneVerificationState;
import app.delivery.SearchingScreenKt;
import app.delivery.SearchingState;
import app.delivery.TrackingScreenKt;
import app.delivery.TrackingStatus;
import app.di2.RolePreferences;
import app.expiry.MembershipManager;
import app.feed.coroutines.CommentsSheetKt;
import app.feed.coroutines.FeedState;
import app.jobs.ui.JobsScreenKt;
import app.map.ui.MapScreenKt;
import app.theme.Theme;
import app.ui.components.EmptyShipmentState;
import app.ui.components.StatesKt;
import app.wallet.ui.WalletScreenKt;

import auth.nfc.NfcScanSheetKt;

import com.fentazo.sadecekurye.active.ActiveJobViewModel;
import com.fentazo.sadecekurye.core.domain.model.DeliveryOrder;
import com.fentazo.sadecekurye.emergency.EmergencyViewModel;
import com.fentazo.sadecekurye.feature.auth.presentation.KuryeBasvuruViewModel;
import com.fentazo.sadecekurye.feature.jobs.presentation.JobsViewModel;
import com.fentazo.sadecekurye.feature.map.presentation.MapViewModel;
import com.fentazo.sadecekurye.feature.tracking.presentation.TrackingViewModel;
import com.fentazo.sadecekurye.feature.wallet.presentation.WalletViewModel;
import com.fentazo.sadecekurye.musteri.A5TelefonViewModel;
import com.fentazo.sadecekurye.musteri.A7AraniyorViewModel;
import com.fentazo.sadecekurye.musteri.KayitliAdres;

import kotlin.Unit;

import emergency.ui.EmergencySheetKt;
import emergency.ui.EmergencyUiState;

import app.auth.TokenManager;

public final class ScreenContentLambda2 implements kotlin.jvm.functions.Function2 {
    // Selects which composable the captured arguments are passed to.
    public final int kind;
    /**
     * Slots are untyped and their meaning depends entirely on kind; for example, first is a String
     * label in kind 0 but a click callback in kinds 18, 19, 21 and the default.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Flags from the original call; every case ORs in bit 1 and forwards the result of
     * updateChangedFlags.
     */
    public final int changed;

    /**
     * General form: arguments land in first, second and third in parameter order, and the caller
     * supplies kind.
     */
    public ScreenContentLambda2(Object obj, Object obj2, Object obj3, int changed, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.changed = changed;
    }

    /**
     * The Theme parameter comes second but is stored in third, while the following argument goes
     * to second. Cases 6 to 8 rely on this by reading the Theme from third and passing it as the
     * callee's second argument.
     */
    public ScreenContentLambda2(Object obj, Theme theme, Object obj2, int changed, int kind) {
        this.kind = kind;
        this.first = obj;
        this.third = theme;
        this.second = obj2;
        this.changed = changed;
    }

    /**
     * Fixed to kind 12: text goes to first, state to second and callback to third, and case 12
     * reorders them back to state, text, callback.
     */
    public ScreenContentLambda2(EmergencyUiState state, String text, kotlin.jvm.functions.Function1 callback, int changed) {
        this.kind = 12;
        this.second = state;
        this.first = text;
        this.third = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composable, Object obj) {
        Composer composer = (Composer) composable;
        ((Integer) obj).intValue();
        switch (this.kind) {
            // A kind whose slot contents don't match these casts throws ClassCastException, while
            // null slots pass through the casts unchanged.
            case 0:
                // Label and item come from the first two slots, with the Theme in third.
                ApplicationStatusScreenKt.StatusItemRow((String) first, (StatusItem) second, (Theme) third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 1:
                // First three of several cases whose last slot holds a Modifier passed as the
                // callee's third argument.
                MyShipmentsScreenKt.OrderTabItem((OrderTab) first, (kotlin.jvm.functions.Function1) second, (Modifier) third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 2:
                AddressScreen.SavedAddressRow((KayitliAdres) first, (kotlin.jvm.functions.Function0) second, (Modifier) third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 3:
                // Both callbacks are Function1, so swapping second and third at construction
                // compiles and runs but wires each callback to the other's role.
                OrderStartScreenKt.OrderStartField((String) first, (kotlin.jvm.functions.Function1) second, (kotlin.jvm.functions.Function1) third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 4:
                // Cases 4 and 5 share the state, view model, theme order for the phone and search
                // screens.
                PhoneScreenKt.PhoneContent((PhoneVerificationState) first, (A5TelefonViewModel) second, (Theme) third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 5:
                SearchingScreenKt.SearchingContent((SearchingState) first, (A7AraniyorViewModel) second, (Theme) third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 6:
                // Built with the Theme overload as (text, theme, modifier), so first holds the
                // text, third the theme and second the modifier, giving the call order first,
                // third, second.
                TrackingScreenKt.TrackingInfoText((String) first, (Theme) third, (Modifier) second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 7:
                // Same first, third, second ordering as case 6, with a two-argument callback in
                // second.
                TrackingScreenKt.TrackingStatusCard((TrackingStatus) first, (Theme) third, (kotlin.jvm.functions.Function2) second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 8:
                // Same ordering again, with a no-argument callback in second.
                TrackingScreenKt.TrackingActions((TrackingStatus) first, (Theme) third, (kotlin.jvm.functions.Function0) second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 9:
                // Receives the token, membership and role holders instead of UI state or
                // callbacks.
                MainScreenKt.MainScreen((TokenManager) first, (MembershipManager) second, (RolePreferences) third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 10:
                // Here the Modifier is in second and the callback in third, the reverse of kinds
                // 1, 2 and 13.
                StatesKt.EmptyState((EmptyShipmentState) first, (Modifier) second, (kotlin.jvm.functions.Function0) third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 11:
                EmergencySheetKt.EmergencySheet((String) first, (kotlin.jvm.functions.Function0) second, (EmergencyViewModel) third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 12:
                // Restores the EmergencyContent argument order from the kind-12 constructor's slot
                // layout.
                EmergencySheetKt.EmergencyContent((EmergencyUiState) second, (String) first, (kotlin.jvm.functions.Function1) third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 13:
                NfcScanSheetKt.NfcScanSheet((kotlin.jvm.functions.Function0) first, (kotlin.jvm.functions.Function0) second, (Modifier) third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 14:
                // Passes the application state, its view model and a no-argument callback to the
                // identity and vehicle step.
                CourierApplicationScreenKt.identityVehicleStep((KuryeBasvuruState) first, (KuryeBasvuruViewModel) second, (kotlin.jvm.functions.Function0) third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 15:
                // Both first and third are Strings, so building this kind with them swapped would
                // not fail any cast.
                CourierApplicationScreenKt.dropdownRow((String) first, (kotlin.jvm.functions.Function1) second, (String) third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 16:
                CommentsSheetKt.CommentsSheetContent((FeedState) first, (kotlin.jvm.functions.Function1) second, (kotlin.jvm.functions.Function0) third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 17:
                // The second slot holds a three-argument function, the only Function3 among the
                // cases.
                ActiveJobScreenKt.ActiveJobBody((DeliveryOrder) first, (kotlin.jvm.functions.Function3) second, (kotlin.jvm.functions.Function1) third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 18:
                // Cases 18 to 21 and the default share the order of two callbacks followed by a
                // view model in third.
                ActiveJobScreenKt.ActiveJobScreen((kotlin.jvm.functions.Function0) first, (kotlin.jvm.functions.Function1) second, (ActiveJobViewModel) third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 19:
                JobsScreenKt.JobsScreen((kotlin.jvm.functions.Function0) first, (kotlin.jvm.functions.Function1) second, (JobsViewModel) third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 20:
                MapScreenKt.MapScreen((kotlin.jvm.functions.Function1) first, (kotlin.jvm.functions.Function0) second, (MapViewModel) third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 21:
                tracking.ui.TrackingScreenKt.TrackingScreen((kotlin.jvm.functions.Function0) first, (kotlin.jvm.functions.Function1) second, (TrackingViewModel) third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            // Covers kind 22 and every value outside 0 to 21, negatives included, so an unexpected
            // kind still casts its slots for the wallet screen and fails there if their types
            // differ.
            default:
                WalletScreenKt.walletScreen((kotlin.jvm.functions.Function0) first, (kotlin.jvm.functions.Function0) second, (WalletViewModel) third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        // Every case returns Unit after forwarding, regardless of kind.
        return Unit.INSTANCE;
    }
}
