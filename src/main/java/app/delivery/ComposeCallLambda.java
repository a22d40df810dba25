/*
 * Replays one of six composable calls when Compose asks a recompose scope to run again. Each
 * constructor captures one call site's arguments in the shared fields first, second, flag,
 * callback and changed, and fixes variant. invoke casts the fields back to that call's parameter
 * types and calls the matching composable with the given Composer. The slot order differs by
 * variant, so second may hold a Modifier, a view model or a function. Every branch ends by
 * returning Unit.
 */
package app.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.bugun.screen.BugunScreenKt;
import app.bugun.screen.DailyState;
import app.chat.session.ChatScreenKt;
import app.orders.ResultKt;
import com.fentazo.sadecekurye.bugun.BugunViewModel;
import com.fentazo.sadecekurye.core.domain.model.DeliveryOrder;
import com.fentazo.sadecekurye.musteri.A2AdresViewModel;

public final class ComposeCallLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Holds the changed flags of the original call. invoke ORs in 1 and passes the result through
     * updateChangedFlags, so captured 4 goes in as 5.
     */
    public final int changed;
    public final Object first;
    public final boolean flag;
    public final kotlin.jvm.functions.Function0 callback;
    public final Object second;

    /**
     * Selects the composable in invoke: 0 the address form, 1 the size card, 2 the main button, 3
     * the order card, 4 the today body, and any other value the chat composer.
     */
    public final int variant;

    /**
     * Fixes variant 2. The modifier is kept in second, and the flag follows it in the button call.
     */
    public ComposeCallLambda(String text, kotlin.jvm.functions.Function0 clickAction, Modifier modifier, boolean flag, int changed) {
        this.variant = 2;
        this.first = text;
        this.callback = clickAction;
        this.second = modifier;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * General form for variants 1, 3 and 4. The caller must put in first and second the types that
     * the chosen branch casts to, or invoke throws ClassCastException.
     */
    public ComposeCallLambda(Object first, boolean flag, kotlin.jvm.functions.Function0 clickAction, Object second, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.flag = flag;
        this.callback = clickAction;
        this.second = second;
        this.changed = changed;
    }

    /**
     * Fixes variant 5; the value callback is kept in second and read back as an kotlin.jvm.functions.Function1.
     */
    public ComposeCallLambda(String text, boolean flag, kotlin.jvm.functions.Function1 valueCallback, kotlin.jvm.functions.Function0 clickAction, int changed) {
        this.variant = 5;
        this.first = text;
        this.flag = flag;
        this.second = valueCallback;
        this.callback = clickAction;
        this.changed = changed;
    }

    /**
     * Fixes variant 0 and keeps the view model in second.
     */
    public ComposeCallLambda(AddressState addressState, A2AdresViewModel a2AdresViewModel, boolean flag, kotlin.jvm.functions.Function0 clickAction, int changed) {
        this.variant = 0;
        this.first = addressState;
        this.second = a2AdresViewModel;
        this.flag = flag;
        this.callback = clickAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object first = this.first;
        final boolean flag = this.flag;
        final kotlin.jvm.functions.Function0 callback = this.callback;
        final Object second = this.second;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Recomposes with the captured arguments; bit 1 forces the call.
        final int _updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.variant) {
            case 0:
                AddressScreenKt.AddressForm((AddressState) first, (A2AdresViewModel) second, flag, callback, composer, _updateChangedFlags);
                return unit;
            case 1:
                CheckoutScreenKt.SizeCard((PackageSize) first, flag, callback, (Modifier) second, composer, _updateChangedFlags);
                break;
            case 2:
                CustomerComponentsKt.customerMainButton((String) first, callback, (Modifier) second, flag, composer, _updateChangedFlags);
                return unit;
            case 3:
                ResultKt.DeliveryOrderCard((DeliveryOrder) first, flag, callback, (kotlin.jvm.functions.Function0) second, composer, _updateChangedFlags);
                return unit;
            case 4:
                BugunScreenKt.TodayBody((DailyState) first, flag, callback, (BugunViewModel) second, composer, _updateChangedFlags);
                return unit;
            default:
                // Reached for variant 5 and for any value outside 0 to 4. It expects a String in
                // first and a one-argument function in second.
                ChatScreenKt.ChatComposer((String) first, flag, (kotlin.jvm.functions.Function1) second, callback, composer, _updateChangedFlags);
                return unit;
        }
        return unit;
    }
}
