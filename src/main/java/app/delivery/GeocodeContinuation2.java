package app.delivery;

/**
 * Continuation state for AddressGeocoder.geocodeFirst.
 */
public final class GeocodeContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public AddressGeocoder geocoder;
    public double latitude;
    public double longitude;
    /**
 * Holds the value the coroutine resumes with.
 */
    public Object result;
    /**
 * Label bits; the sign bit marks a resumed call.
 */
    public int labelBits;

    public final AddressGeocoder repository;

    /**
 * Initializes the coroutine dependencies.
 */
    public GeocodeContinuation2(AddressGeocoder addressGeocoder, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.repository = addressGeocoder;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws WrappedException {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        Object geocoded = this.repository.geocodeFirst(0.0d, 0.0d, this);
        return geocoded;
    }
}
