/*
 * Runs as a coroutine body that asks the platform Geocoder, read from the repository through
 * geocoder.getValue(), for at most one address at the captured latitude and longitude. create
 * copies the coordinates into a fresh instance and stores the scope in result. invoke chains
 * create and invokeSuspend in a single step, passing Unit. Any exception from the lookup is
 * rethrown as a WrappedException carrying the cause, and a null list becomes an empty list. The
 * body never suspends, so the blocking lookup runs on whatever thread executes the coroutine.
 */
package app.delivery;

import android.location.Geocoder;

import java.util.List;

/**
 * Coroutine body that reverse-geocodes a coordinate pair to at most one address.
 */
public final class ReverseGeocodeCall extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Coroutine scope handed in through create.
     */
    public Object result;

    public final AddressGeocoder repository;
    public final double latitude;
    public final double longitude;

    /**
     * Initializes this object with its collaborators.
     */
    public ReverseGeocodeCall(AddressGeocoder resource, double value, double value2, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.repository = resource;
        this.latitude = value;
        this.longitude = value2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        final double latitude = this.latitude;
        final double longitude = this.longitude;
        ReverseGeocodeCall call = new ReverseGeocodeCall(this.repository, latitude, longitude, continuation);
        // The object passed to create becomes result, which invokeSuspend later casts to
        // CoroutineScope.
        call.result = obj;
        return call;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ReverseGeocodeCall) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            final kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows a failure the coroutine was resumed with before any lookup starts.
            kotlin.ResultKt.throwOnFailure(obj);
            kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.result;
            AddressGeocoder addressGeocoder = this.repository;
            final double latitude = this.latitude;
            final double longitude = this.longitude;
            Object fromLocation;
            try {
                // Asks for at most one match; the Geocoder can return an empty list or null when
                // nothing is found.
                fromLocation = ((Geocoder) addressGeocoder.geocoder.getValue()).getFromLocation(latitude, longitude, 1);
            } catch (final Throwable th) {
                // Catches every Throwable, including an IOException from the lookup, and turns it
                // into a Result failure so that the check below can wrap it.
                fromLocation = kotlin.ResultKt.createFailure(th);
            }
            final Throwable error = (fromLocation instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) fromLocation).exception : null);
            if (error != null) {
                throw new WrappedException("Ters geokodlama düştü", error);
            }
            List list = (List) fromLocation;
            // Callers always get a list: a null from the Geocoder maps to an empty list.
            return list == null ? kotlin.collections.CollectionsKt.emptyList() : list;
        } catch (Throwable thrown) {
            // Rethrows both the wrapped lookup failure and any resume failure unchanged, without
            // declaring a checked exception.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows a checked failure without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T erases to Throwable, so the original object is thrown as it is; the return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
