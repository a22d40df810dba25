/*
 * One coroutine body class for eight side effects, picked by kind, each reacting to the value
 * stateRef holds when it runs. Kinds 0, 3 and 4 reset a view model's phone, login or register
 * state and run a callback, 1 forwards an order result, 2 reports a tracking number, 5 applies a
 * deep link to role state, 6 requests location permissions once, and 7 processes back-stack
 * entries. invoke clones the lambda through create and runs invokeSuspend with Unit; no branch
 * suspends, so each call finishes in one pass.
 */
package app.delivery;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.navigation.NavBackStackEntry;

import com.fentazo.sadecekurye.feature.auth.presentation.LoginViewModel;
import com.fentazo.sadecekurye.feature.auth.presentation.RegisterViewModel;
import com.fentazo.sadecekurye.musteri.A5TelefonViewModel;
import com.fentazo.sadecekurye.musteri.A6OdemeViewModel;

import app.auth2.LoginState;
import app.auth2.RegisterState;
import app.di2.RoleState;
import app.map.sheet.LocationTrackingKt;
import app.ui.DeepLinkParser;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;
import java.util.Set;

public final class ViewModelSyncContinuation extends SuspendLambda implements Function2 {
    /**
     * Must match the types stored in first, second and stateRef; create and invokeSuspend cast
     * them per kind, and a wrong pairing fails with ClassCastException.
     */
    public final int kind;
    public final State stateRef;
    public final Object first;
    public final Object second;

    /**
     * State-first order, used by create for kinds 1, 5 and 7; the other constructor takes the same
     * three values with the State last.
     */
    public ViewModelSyncContinuation(State stateRef, Object first, Object second, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.stateRef = stateRef;
        this.first = first;
        this.second = second;
    }

    public ViewModelSyncContinuation(Object first, Object second, State stateRef, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.stateRef = stateRef;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (kind) {
            case 0:
                return new ViewModelSyncContinuation((A5TelefonViewModel) this.first, (Function0) this.second, this.stateRef, completion, 0);
            case 1:
                return new ViewModelSyncContinuation(this.stateRef, (A6OdemeViewModel) this.first, (Function1) this.second, completion, 1);
            case 2:
                return new ViewModelSyncContinuation((Function2) this.first, (String) this.second, this.stateRef, completion, 2);
            case 3:
                return new ViewModelSyncContinuation((LoginViewModel) this.first, (Function0) this.second, this.stateRef, completion, 3);
            case 4:
                return new ViewModelSyncContinuation((RegisterViewModel) this.first, (Function0) this.second, this.stateRef, completion, 4);
            case 5:
                // The casts to Object make this call match only the State-first constructor; with
                // two MutableState arguments both constructors would apply and the call would be
                // ambiguous.
                return new ViewModelSyncContinuation(this.stateRef, (Object) (MutableState) this.first, (Object) (MutableState) this.second, completion, 5);
            case 6:
                return new ViewModelSyncContinuation((androidx.activity.compose.ManagedActivityResultLauncher) this.first, (MutableState) this.second, (MutableState) this.stateRef, completion, 6);
            default:
                return new ViewModelSyncContinuation(this.stateRef, (z1.q_2) this.first, (SnapshotStateList) this.second, completion, 7);
        }
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        int kind = this.kind;
        CoroutineScope p1 = (CoroutineScope) value;
        Continuation p2 = (Continuation) obj;
        switch (kind) {
            case 0:
                return ((ViewModelSyncContinuation) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ViewModelSyncContinuation) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ViewModelSyncContinuation) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ViewModelSyncContinuation) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((ViewModelSyncContinuation) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((ViewModelSyncContinuation) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((ViewModelSyncContinuation) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ViewModelSyncContinuation) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        State stateRef = this.stateRef;
        switch (kind) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Acts only once the collected state reports verified; otherwise the effect ends
                // without touching the view model.
                if (((PhoneVerificationState) stateRef.getValue()).verified) {
                    while (true) {
                        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = ((A5TelefonViewModel) first).state;
                        Object value = mutableStateFlow.getValue();
                        // Stores a copy built from the freshest value with false, null and 0
                        // arguments, retrying the compare-and-set until no concurrent write slips
                        // in between.
                        Object copy2 = PhoneVerificationState.copy((PhoneVerificationState) value, null, null, false, null, false, false, false, null, null, null, 0, 0, 0, false, 16383);
                        if (mutableStateFlow.compareAndSet(value, copy2)) {
                            break;
                        }
                    }
                    ((Function0) second).invoke();
                }
                break;
            case 1:
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The result is read from the collected state before the view model's state is
                // replaced, and this captured value is what the callback receives.
                OrderResult orderResult = ((EstimateState) stateRef.getValue()).result;
                if (orderResult != null) {
                    A6OdemeViewModel a6OdemeViewModel = (A6OdemeViewModel) first;
                    Function1 valueCallback = (Function1) second;
                    while (true) {
                        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow2 = a6OdemeViewModel.state;
                        Object value2 = mutableStateFlow2.getValue();
                        Object copy3 = EstimateState.copy((EstimateState) value2, null, false, false, null, false, null, 31);
                        if (mutableStateFlow2.compareAndSet(value2, copy3)) {
                            break;
                        }
                    }
                    valueCallback.invoke(orderResult);
                    break;
                }
                break;
            case 2:
                CoroutineSingletons suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Reads stateRef twice, so the tracking number comes from the value held at the
                // second read; the callback receives second, a String, and then that number.
                if (((TrackingStatus) stateRef.getValue()).status == SearchPhase.Atandi) {
                    ((Function2) first).invoke((String) second, ((TrackingStatus) stateRef.getValue()).trackingNo);
                    break;
                }
                break;
            case 3:
                CoroutineSingletons suspended4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The collected state triggers the effect, but uiState is checked again before the
                // reset, so a uiState that no longer reports logged in is left as it is; the
                // callback runs either way.
                if (((LoginState) stateRef.getValue()).isLoggedIn) {
                    LoginViewModel loginViewModel = (LoginViewModel) first;
                    if (((LoginState) loginViewModel.uiState.getValue()).isLoggedIn) {
                        while (true) {
                            kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow3 = loginViewModel.uiState;
                            Object value3 = mutableStateFlow3.getValue();
                            Object copy4 = LoginState.copy((LoginState) value3, null, null, null, null, false, false, null, false, null, null, false, null, null, 8159);
                            if (mutableStateFlow3.compareAndSet(value3, copy4)) {
                                break;
                            }
                        }
                    }
                    ((Function0) second).invoke();
                    break;
                }
                break;
            case 4:
                CoroutineSingletons suspended5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Same pattern as the login branch, keyed on RegisterState.isRegistered.
                if (((RegisterState) stateRef.getValue()).isRegistered) {
                    RegisterViewModel registerViewModel = (RegisterViewModel) first;
                    if (((RegisterState) registerViewModel.uiState.getValue()).isRegistered) {
                        while (true) {
                            kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow4 = registerViewModel.uiState;
                            Object value4 = mutableStateFlow4.getValue();
                            Object copy5 = RegisterState.copy((RegisterState) value4, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, 393215);
                            if (mutableStateFlow4.compareAndSet(value4, copy5)) {
                                break;
                            }
                        }
                    }
                    ((Function0) second).invoke();
                    break;
                }
                break;
            case 5:
                MutableState mutableState = (MutableState) second;
                CoroutineSingletons suspended6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Null means no pending deep link and nothing happens. Example: harita sets the
                // role state to Harita, then deepLinkFlow is cleared only if it still holds
                // harita.
                String str = (String) stateRef.getValue();
                if (str != null) {
                    switch (str) {
                        // active and isler both map to RoleState.Isler.
                        case "active":
                            mutableState.setValue(RoleState.Isler);
                            break;
                        case "harita":
                            mutableState.setValue(RoleState.Harita);
                            break;
                        case "bugun":
                            mutableState.setValue(RoleState.Bugun);
                            break;
                        case "isler":
                            mutableState.setValue(RoleState.Isler);
                            break;
                        // emergency leaves the role untouched and sets the flag held in first to
                        // true instead.
                        case "emergency":
                            ((MutableState) first).setValue(Boolean.TRUE);
                            break;
                        default:
                            // An unrecognised value returns before the clearing step, so it stays
                            // in deepLinkFlow.
                            return unit;
                    }
                    // Clear the handled deep link if it is still the current one
                    DeepLinkParser.deepLinkFlow.compareAndSet(str, null);
                }
                break;
            case 6:
                MutableState mutableState2 = (MutableState) stateRef;
                CoroutineSingletons suspended7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Launches only when neither the second flag nor the stateRef flag is already
                // true.
                if (!((Boolean) ((MutableState) second).getValue()).booleanValue() && !((Boolean) mutableState2.getValue()).booleanValue()) {
                    // The flag is set before launch, so a later run of this block sees true and
                    // does not start a second permission request.
                    mutableState2.setValue(Boolean.TRUE);
                    ((androidx.activity.compose.ManagedActivityResultLauncher) first).launch(LocationTrackingKt.LOCATION_PERMISSIONS);
                    break;
                }
                break;
            default:
                CoroutineSingletons suspended8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // For each entry in the set, calls navController.b().b(entry) only when the entry
                // is in neither the list held by navController.b().e.g nor
                // transitionInProgressIds.
                Iterable<NavBackStackEntry> value6 = (Set) stateRef.getValue();
                z1.q_2 navController = (z1.q_2) first;
                SnapshotStateList transitionInProgressIds = (SnapshotStateList) second;
                for (NavBackStackEntry entry : value6) {
                    if (!((List) navController.b().e.g.getValue()).contains(entry) && !transitionInProgressIds.contains(entry)) {
                        navController.b().b(entry);
                    }
                }
                break;
        }
        return unit;
    }
}
