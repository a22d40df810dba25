/*
 * Re-invokes one of five composables from a recompose scope. Each call takes up to four object
 * arguments, one boolean and the captured changed flags. Each constructor fixes a variant and
 * stores its arguments in first to fourth, in the slots that variant's branch of invoke reads
 * back, so one field holds different types per variant. invoke casts the fields, calls the chosen
 * composable with the passed Composer and returns Unit.
 */
package app.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.di2.RoleSelectionLayouts;
import app.feed.DpUtils;
import app.theme.Theme;
import app.profile.CourierComplianceScreenKt;
import app.profile.DocumentSlot;
import com.fentazo.sadecekurye.feature.feed.presentation.FeedViewModel;
import com.fentazo.sadecekurye.musteri.TaslakAdres;

public final class DispatchComposable implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final boolean flag;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * 0 is the shipment card, 1 the address card, 2 the text block, 3 the feed content, and any
     * other value the document slot card. Only 1, 2 and 3 have dedicated constructors.
     */
    public final int variant;

    /**
     * Fixes variant 3. The third action goes to first and the view model to fourth, matching the
     * order in which FeedContent takes them in invoke.
     */
    public DispatchComposable(kotlin.jvm.functions.Function0 clickAction, kotlin.jvm.functions.Function0 clickAction2, boolean flag, kotlin.jvm.functions.Function0 clickAction3, FeedViewModel feedViewModel, int changed) {
        this.variant = 3;
        this.second = clickAction;
        this.third = clickAction2;
        this.flag = flag;
        this.first = clickAction3;
        this.fourth = feedViewModel;
        this.changed = changed;
    }

    /**
     * Fixes variant 2 and stores the Dp in fourth.
     */
    public DispatchComposable(String text, String text2, Theme theme, boolean flag, Dp dp, int changed) {
        this.variant = 2;
        this.first = text;
        this.second = text2;
        this.third = theme;
        this.flag = flag;
        this.fourth = dp;
        this.changed = changed;
    }

    /**
     * Used for variant 0 and the document slot variant. The caller's objects must match the casts
     * in the chosen branch; for example, variant 0 needs an OrderLine in first and functions in
     * second and third.
     */
    public DispatchComposable(Object first, boolean flag, Object second, Object third, Object fourth, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * Fixes variant 1. The flag is passed between the two addresses in the AddressCard call.
     */
    public DispatchComposable(TaslakAdres taslakAdres, TaslakAdres taslakAdres2, boolean flag, kotlin.jvm.functions.Function1 valueCallback, Modifier modifier, int changed) {
        this.variant = 1;
        this.first = taslakAdres;
        this.flag = flag;
        this.second = taslakAdres2;
        this.third = valueCallback;
        this.fourth = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object first = this.first;
        final Object second = this.second;
        final Object fourth = this.fourth;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Recomposes with the captured arguments; bit 1 forces the call.
        final int _updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.variant) {
            case 0:
                DeliveryMapKt.ShipmentCard((OrderLine) first, this.flag, (kotlin.jvm.functions.Function0) second, (kotlin.jvm.functions.Function0) this.third, (Modifier) fourth, composer, _updateChangedFlags);
                break;
            case 1:
                OrderStartScreenKt.AddressCard((TaslakAdres) first, (TaslakAdres) second, this.flag, (kotlin.jvm.functions.Function1) this.third, (Modifier) fourth, composer, _updateChangedFlags);
                return unit;
            case 2:
                RoleSelectionLayouts.textBlock((String) first, (String) second, (Theme) this.third, this.flag, (Dp) fourth, composer, _updateChangedFlags);
                return unit;
            case 3:
                DpUtils.FeedContent((kotlin.jvm.functions.Function0) second, (kotlin.jvm.functions.Function0) this.third, this.flag, (kotlin.jvm.functions.Function0) first, (FeedViewModel) fourth, composer, _updateChangedFlags);
                return unit;
            default:
                // Any variant outside 0 to 3 lands here and needs a DocumentSlot, two Strings and
                // a one-argument function.
                CourierComplianceScreenKt.DocumentSlotCard((DocumentSlot) first, this.flag, (String) second, (String) this.third, (kotlin.jvm.functions.Function1) fourth, composer, _updateChangedFlags);
                return unit;
        }
        return unit;
    }
}
