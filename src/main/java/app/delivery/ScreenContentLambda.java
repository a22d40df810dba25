/*
 * Restarts one of three full screens (address entry, price quote or payment) with the arguments
 * captured when the screen first composed. The constructor chosen fixes the variant. The generic
 * fields hold different arguments for each screen, so the mapping from constructor parameters to
 * fields must match the casts in invoke. Each branch sets the low bit of the stored mask, runs it
 * through updateChangedFlags and hands over the Composer from the first argument.
 */
package app.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.fentazo.sadecekurye.musteri.A2AdresViewModel;
import com.fentazo.sadecekurye.musteri.A4FiyatViewModel;
import com.fentazo.sadecekurye.musteri.A6OdemeViewModel;
import com.fentazo.sadecekurye.musteri.MusteriAkisKoordinatoru;

/**
 * Restart lambda for the address, quote and payment screens; the variant picks the screen.
 */
public final class ScreenContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * 0 for the address constructor, 1 for quote and 2 for payment; invoke treats any value other
     * than 0 and 1 as payment.
     */
    private final int variant;

    /**
     * Holds the AddressTarget, the quote screen's clickAction2, or the OrderDraftEstimate,
     * depending on the variant.
     */
    public final Object viewModel;

    /**
 * Holds the modifier value used by the lambda body.
 */
    public final Modifier modifier;

    /**
     * Holds the first click action of each constructor. For payment this is clickAction2, which
     * reaches the screen as the navigate-back argument.
     */
    public final kotlin.jvm.functions.Function0 onClick;

    /**
     * Holds the coordinator for the address and quote screens, but a Function0 click action for
     * payment.
     */
    public final Object owner;

    /**
     * Holds a Function1 callback for address and payment and a Function0 for quote; the declared
     * kotlin.Function type lets one field hold either.
     */
    public final kotlin.Function onAction;

    /**
     * Holds the screen's view model: A2AdresViewModel, A4FiyatViewModel or A6OdemeViewModel,
     * depending on the variant.
     */
    public final androidx.lifecycle.ViewModel lifecycleOwner;

    /**
 * Holds value for changedbits.
 */
    public final int changedBits;

    /**
 * Creates the address screen restart lambda.
 */
    public ScreenContentLambda(AddressTarget addressTarget, MusteriAkisKoordinatoru musteriAkisKoordinatoru, kotlin.jvm.functions.Function0 clickAction, kotlin.jvm.functions.Function1 callback, Modifier modifier, A2AdresViewModel a2AdresViewModel, int changedBits) {
        variant = 0;
        this.viewModel = addressTarget;
        this.owner = musteriAkisKoordinatoru;
        this.onClick = clickAction;
        this.onAction = callback;
        this.modifier = modifier;
        this.lifecycleOwner = a2AdresViewModel;
        this.changedBits = changedBits;
    }

    /**
 * Creates the quote screen restart lambda.
 */
    public ScreenContentLambda(MusteriAkisKoordinatoru musteriAkisKoordinatoru, kotlin.jvm.functions.Function0 clickAction, kotlin.jvm.functions.Function0 clickAction2, Modifier modifier, kotlin.jvm.functions.Function0 clickAction3, A4FiyatViewModel a4FiyatViewModel, int changedBits) {
        variant = 1;
        this.owner = musteriAkisKoordinatoru;
        this.onClick = clickAction;
        // clickAction2 is parked in viewModel, and invoke reads it back as the third quoteScreen
        // argument. As a result the constructor order (coordinator, clickAction, clickAction2,
        // modifier, clickAction3, view model) reaches quoteScreen unchanged.
        this.viewModel = clickAction2;
        this.modifier = modifier;
        this.onAction = clickAction3;
        this.lifecycleOwner = a4FiyatViewModel;
        this.changedBits = changedBits;
    }

    /**
 * Creates the payment screen restart lambda.
 */
    public ScreenContentLambda(OrderDraftEstimate orderDraftEstimate, Modifier modifier, kotlin.jvm.functions.Function0 clickAction2, kotlin.jvm.functions.Function0 clickAction, kotlin.jvm.functions.Function1 callback, A6OdemeViewModel a6OdemeViewModel, int changedBits) {
        variant = 2;
        this.viewModel = orderDraftEstimate;
        this.modifier = modifier;
        this.onClick = clickAction2;
        // clickAction, the fourth parameter, lands in owner and is passed right after
        // clickAction2, so renderPaymentContent receives the two actions in constructor order.
        this.owner = clickAction;
        this.onAction = callback;
        this.lifecycleOwner = a6OdemeViewModel;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // Arguments go out in the address constructor's order: target, coordinator, click
                // action, callback, modifier, view model. This branch never reads the second
                // argument.
                AddressScreen.AddressScreen((AddressTarget) this.viewModel, (MusteriAkisKoordinatoru) this.owner, this.onClick, (kotlin.jvm.functions.Function1) this.onAction, this.modifier, (A2AdresViewModel) this.lifecycleOwner, (Composer) composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }

            case 1: {
                Composer composer1 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                final MusteriAkisKoordinatoru owner = (MusteriAkisKoordinatoru) this.owner;
                final kotlin.jvm.functions.Function0 viewModel = this.onClick;
                final kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.viewModel;
                final Modifier modifier = this.modifier;
                final kotlin.jvm.functions.Function0 onAction = (kotlin.jvm.functions.Function0) this.onAction;
                final A4FiyatViewModel A4FiyatViewModel = (A4FiyatViewModel) this.lifecycleOwner;
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                QuoteScreenKt.quoteScreen(owner, viewModel, onClick, modifier, onAction, A4FiyatViewModel, composer1, changedFlags);
                return kotlin.Unit.INSTANCE;
            }

            // Reached for variant 2 and for any other value besides 0 and 1.
            default: {
                Composer composer3 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                final OrderDraftEstimate draft = (OrderDraftEstimate) this.viewModel;
                final kotlin.jvm.functions.Function0 navigateBack = this.onClick;
                final kotlin.jvm.functions.Function1 onAction = (kotlin.jvm.functions.Function1) this.onAction;
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                CheckoutScreenKt.renderPaymentContent(draft, this.modifier, navigateBack, (kotlin.jvm.functions.Function0) this.owner, onAction, (A6OdemeViewModel) this.lifecycleOwner, composer3, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
