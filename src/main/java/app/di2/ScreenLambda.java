/*
 * Provides two composable bodies taking a Composer and change flags: the main screen's top bar,
 * and the content area of the daily summary screen. The kind set by the constructor selects the
 * body, and the untyped target field is cast to a MutableState of RoleState or to a BugunViewModel
 * to match. Both bodies skip when the caller reports no change and the composer is skipping.
 */
package app.di2;

import app.compose.material3.AppBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.fentazo.sadecekurye.bugun.BugunViewModel;

import app.auth2.ScreenContentLambda;
import app.bugun.screen.BugunScreenKt;
import app.bugun.screen.DailyState;
import app.compose.content.ComposableLambda2;
import app.ui.components.BugunInfo;
import app.ui.components.ErrorMessageMapper;
import app.ui.components.StatesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final Object target;
    public final boolean flag;
    public final State uiState;
    public final kotlin.jvm.functions.Function0 onAction;
    public final int kind;

    /**
     * Kind 0 is built with a MutableState as uiState, which the top-bar branch relies on when it
     * casts it back for TopBarActions.
     */
    public ScreenLambda(MutableState target, MutableState uiState, kotlin.jvm.functions.Function0 onAction, boolean flag) {
        this.kind = 0;
        this.target = target;
        this.flag = flag;
        this.onAction = onAction;
        this.uiState = uiState;
    }

    /**
     * Kind 1 keeps the view model in target, and reads uiState as a State of DailyState.
     */
    public ScreenLambda(boolean flag, kotlin.jvm.functions.Function0 onAction, BugunViewModel target, State uiState) {
        this.kind = 1;
        this.flag = flag;
        this.onAction = onAction;
        this.target = target;
        this.uiState = uiState;
    }

    // kind 0: main screen top bar, otherwise: today screen content
    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int currentValue = ((Number) obj2).intValue();
                MutableState target = (MutableState) this.target;
                if ((currentValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(551942913, currentValue, -1, "com.fentazo.sadecekurye.MainScreen.<anonymous> (MainScreen.kt:109)");
                }
                // The top bar is drawn for every role except RoleState.Bugun; for that role
                // nothing is emitted here.
                if ((RoleState) target.getValue() != RoleState.Bugun) {
                    // The title and actions are wrapped with rememberComposableLambda under fixed
                    // keys, so the same lambda objects survive recomposition. The actions receive
                    // the shared state, the selected role, the callback and the flag.
                    AppBarKt.TopAppBar_GHTll3U(ComposableLambdaKt.rememberComposableLambda(-964410806, true, new ScreenContentLambda(target, 3), composer, 54), null, null, ComposableLambdaKt.rememberComposableLambda(1802368373, true, new TopBarActions((MutableState) this.uiState, target, this.onAction, this.flag), composer, 54), 0.0f, null, null, null, composer, 3078, 246);
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            default:
                BugunViewModel target2 = (BugunViewModel) this.target;
                Composer composer2 = (Composer) obj;
                int currentValue2 = ((Number) obj2).intValue();
                if ((currentValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1693163785, currentValue2, -1, "com.fentazo.sadecekurye.bugun.BugunIcerik.<anonymous>.<anonymous>.<anonymous> (BugunScreen.kt:169)");
                }
                State uiState2 = this.uiState;
                // The error view is chosen only when there is no summary and an error is present.
                // For example, a null summary with a non-null error shows the error, while a
                // present summary with an error still shows the normal body.
                boolean condition = ((DailyState) uiState2.getValue()).summary == null && ((DailyState) uiState2.getValue()).error != null;
                Boolean boolFlag = this.flag;
                if (condition) {
                    // The two branches use different group keys, so switching between error and
                    // body replaces the content instead of reusing slots.
                    composer2.startReplaceGroup(686644489);
                    ErrorMessageMapper companion = BugunInfo.Companion;
                    String errorMessage = ((DailyState) uiState2.getValue()).error;
                    Integer errorCode = ((DailyState) uiState2.getValue()).errorCode;
                    companion.getClass();
                    // The error text, code and flag are reduced to an error kind. That kind and
                    // the view model are then passed to the container's content lambda with kind
                    // 7.
                    StatesKt.StateContainer(null, ComposableLambdaKt.rememberComposableLambda(449348828, true, new ComposableLambda2(7, ErrorMessageMapper.toErrorKind(errorMessage, errorCode, boolFlag), target2), composer2, 54), composer2, 48);
                    composer2.endReplaceGroup();
                } else {
                    composer2.startReplaceGroup(687206829);
                    // The body receives the current DailyState, the flag, the action callback and
                    // the view model.
                    BugunScreenKt.TodayBody((DailyState) uiState2.getValue(), this.flag, this.onAction, target2, composer2, 0);
                    composer2.endReplaceGroup();
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
