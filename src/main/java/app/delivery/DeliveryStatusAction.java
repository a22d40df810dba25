package app.delivery;

/**
 * Action with no arguments that calls the captured callback with an address target: tag 0 passes
 * AddressTarget.Alis and any other tag passes AddressTarget.Teslim.
 */
public final class DeliveryStatusAction implements kotlin.jvm.functions.Function0 {
    public final /* synthetic */ int $tag;
    public final /* synthetic */ kotlin.jvm.functions.Function1 $onNavigate;

    public DeliveryStatusAction(kotlin.jvm.functions.Function1 onNavigate, int tag) {
        this.$tag = tag;
        this.$onNavigate = onNavigate;
    }

    @Override
    public final Object invoke() {
        // The callback's return value is discarded, and invoke returns Unit.
        switch (this.$tag) {
            case 0:
                this.$onNavigate.invoke(AddressTarget.Alis);
                return kotlin.Unit.INSTANCE;
            default:
                this.$onNavigate.invoke(AddressTarget.Teslim);
                return kotlin.Unit.INSTANCE;
        }
    }
}
