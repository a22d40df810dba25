package app.delivery;

import com.fentazo.sadecekurye.musteri.A4FiyatViewModel;

/**
 * Click lambda that either refreshes the price view model or runs a callback when not confirmed.
 */
public final class ViewModelCallLambda implements kotlin.jvm.functions.Function0 {
    /**
     * Variants 0 and 1 both refresh the view model; 2 is set only by the callback constructor.
     */
    private final int variant;

    public final Object content;

    /**
     * For variant 2 this is the confirmed state.
     */
    public final boolean enabled;

    /**
 * Initializes this object with its collaborators.
 */
    public ViewModelCallLambda(A4FiyatViewModel viewModel, boolean enabled, int variant) {
        this.variant = variant;
        this.content = viewModel;
        this.enabled = enabled;
    }

    /**
 * Initializes this object with its collaborators.
 */
    public ViewModelCallLambda(boolean isConfirmed, kotlin.jvm.functions.Function0 onConfirm) {
        variant = 2;
        this.enabled = isConfirmed;
        this.content = onConfirm;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                ((A4FiyatViewModel) this.content).refresh(this.enabled);
                return kotlin.Unit.INSTANCE;

            case 1:
                ((A4FiyatViewModel) this.content).refresh(this.enabled);
                return kotlin.Unit.INSTANCE;

            default:
                // The callback runs only while not confirmed. Once confirmed, the click does
                // nothing.
                if (!this.enabled) {
                    ((kotlin.jvm.functions.Function0) this.content).invoke();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
