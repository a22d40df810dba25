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
public final class ScreenContentLambda implements s8.e_2 {
    /**
     * 0 is the address screen, 1 the quote screen, and any other value the payment content. Only
     * the constructors set it.
     */
    private final int variant;

    /**
     * Slots are shared: each constructor stores different values here and invoke casts them back
     * by variant, so field names do not match roles.
     */
    public final Object viewModel;

    /**
 * Holds the modifier value used by the lambda body.
 */
    public final Modifier modifier;

    public final s8.a_2 onClick;

    public final Object owner;

    public final d8.e_2 onAction;

    /**
     * Holds the view model of the screen for every variant.
     */
    public final androidx.lifecycle.x0_2 lifecycleOwner;

    /**
 * Holds value for changedbits.
 */
    public final int changedBits;

    /**
 * Creates the address screen restart lambda.
 */
    public ScreenContentLambda(AddressTarget addressTarget, MusteriAkisKoordinatoru musteriAkisKoordinatoru, s8.a_2 clickAction, s8.c_2 callback, Modifier modifier, A2AdresViewModel a2AdresViewModel, int changedBits) {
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
    public ScreenContentLambda(MusteriAkisKoordinatoru musteriAkisKoordinatoru, s8.a_2 clickAction, s8.a_2 clickAction2, Modifier modifier, s8.a_2 clickAction3, A4FiyatViewModel a4FiyatViewModel, int changedBits) {
        variant = 1;
        this.owner = musteriAkisKoordinatoru;
        this.onClick = clickAction;
        // In this variant viewModel holds the second click action and onAction the third.
        this.viewModel = clickAction2;
        this.modifier = modifier;
        this.onAction = clickAction3;
        this.lifecycleOwner = a4FiyatViewModel;
        this.changedBits = changedBits;
    }

    /**
 * Creates the payment screen restart lambda.
 */
    public ScreenContentLambda(OrderDraftEstimate orderDraftEstimate, Modifier modifier, s8.a_2 clickAction2, s8.a_2 clickAction, s8.c_2 callback, A6OdemeViewModel a6OdemeViewModel, int changedBits) {
        variant = 2;
        this.viewModel = orderDraftEstimate;
        this.modifier = modifier;
        this.onClick = clickAction2;
        // owner holds a click action here; it reaches renderPaymentContent as the fourth argument.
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
                // Unlike the other variants, changedArg is not read here, so a null value does not
                // fail.
                AddressScreen.AddressScreen((AddressTarget) this.viewModel, (MusteriAkisKoordinatoru) this.owner, this.onClick, (s8.c_2) this.onAction, this.modifier, (A2AdresViewModel) this.lifecycleOwner, (Composer) composer, changedFlags);
                return d8.c0_2.a;
            }

            case 1: {
                Composer composer1 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                final MusteriAkisKoordinatoru owner = (MusteriAkisKoordinatoru) this.owner;
                // Locals follow field names, not roles: quoteScreen gets clickAction and then
                // clickAction2, in constructor order.
                final s8.a_2 viewModel = this.onClick;
                final s8.a_2 onClick = (s8.a_2) this.viewModel;
                final Modifier modifier = this.modifier;
                final s8.a_2 onAction = (s8.a_2) this.onAction;
                final A4FiyatViewModel A4FiyatViewModel = (A4FiyatViewModel) this.lifecycleOwner;
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                QuoteScreenKt.quoteScreen(owner, viewModel, onClick, modifier, onAction, A4FiyatViewModel, composer1, changedFlags);
                return d8.c0_2.a;
            }

            default: {
                Composer composer3 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                final OrderDraftEstimate draft = (OrderDraftEstimate) this.viewModel;
                final s8.a_2 navigateBack = this.onClick;
                final s8.c_2 onAction = (s8.c_2) this.onAction;
                final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                CheckoutScreenKt.renderPaymentContent(draft, this.modifier, navigateBack, (s8.a_2) this.owner, onAction, (A6OdemeViewModel) this.lifecycleOwner, composer3, changedFlags);
                return d8.c0_2.a;
            }
        }
    }
}
