package app.delivery;

/**
 * Tag 0 passes AddressTarget.Alis to $onNavigate; any other tag passes AddressTarget.Teslim.
 */
public final class DeliveryStatusAction implements s8.a_2 {
    public final /* synthetic */ int $tag;
    public final /* synthetic */ s8.c_2 $onNavigate;

    public DeliveryStatusAction(s8.c_2 onNavigate, int tag) {
        this.$tag = tag;
        this.$onNavigate = onNavigate;
    }

    @Override
    public final Object invoke() {
        switch (this.$tag) {
            case 0:
                this.$onNavigate.invoke(AddressTarget.Alis);
                return d8.c0_2.a;
            default:
                this.$onNavigate.invoke(AddressTarget.Teslim);
                return d8.c0_2.a;
        }
    }
}
