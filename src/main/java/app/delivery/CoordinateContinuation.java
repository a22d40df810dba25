/*
 * Continuation that holds the suspended state of AddressGeocoder.searchAddresses; resuming it
 * stores the result and calls that method again with itself.
 */
package app.delivery;

public final class CoordinateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AddressGeocoder coordinator;
    public Object result;
    public int label;
    public final /* synthetic */ AddressGeocoder this$0;

    public CoordinateContinuation(AddressGeocoder addressGeocoder, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = addressGeocoder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label is the flag the coroutine state machine checks so that it
        // reuses this continuation instead of making a new one.
        label |= 0x80000000;
        return this.this$0.searchAddresses(null, 0.0, 0.0, this);
    }
}
