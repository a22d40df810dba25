/*
 * Coroutine body that looks up an address text with the Android Geocoder inside a box given by its
 * lower-left and upper-right corners and returns the matching list. invoke clones the lambda
 * through create and runs invokeSuspend once, and the lookup runs synchronously within that call.
 * A lookup failure becomes a WrappedException carrying the original error, and a null result
 * becomes an empty list.
 */
package app.delivery;

import android.location.Geocoder;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class GeocodeContinuation extends SuspendLambda implements Function2 {
    public final String address;
    public final AddressGeocoder geocoderHolder;
    public final double lowerLeftLat;
    public final double lowerLeftLng;
    public Object scope;
    public final double upperRightLat;
    public final double upperRightLng;

    public GeocodeContinuation(AddressGeocoder geocoderHolder, String address, double lowerLeftLat, double lowerLeftLng, double upperRightLat, double upperRightLng, Continuation completion) {
        super(2, completion);
        this.geocoderHolder = geocoderHolder;
        this.address = address;
        this.lowerLeftLat = lowerLeftLat;
        this.lowerLeftLng = lowerLeftLng;
        this.upperRightLat = upperRightLat;
        this.upperRightLng = upperRightLng;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        double upperRightLat = this.upperRightLat;
        double upperRightLng = this.upperRightLng;
        GeocodeContinuation geocoderContinuation = new GeocodeContinuation(this.geocoderHolder, this.address, this.lowerLeftLat, this.lowerLeftLng, upperRightLat, upperRightLng, completion);
        geocoderContinuation.scope = scope;
        return geocoderContinuation;
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        return ((GeocodeContinuation) create((CoroutineScope) value, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            Object value = this.scope;
            ResultKt.throwOnFailure(obj);
            AddressGeocoder addressGeocoder = this.geocoderHolder;
            String address = this.address;
            double lowerLeftLat = this.lowerLeftLat;
            double lowerLeftLng = this.lowerLeftLng;
            double upperRightLat = this.upperRightLat;
            double upperRightLng = this.upperRightLng;
            Object lookupResult = null;
            try {
                // Asks for at most 8 matches inside the box; the geocoder is fetched through
                // getValue() on the holder's geocoder field, and any throwable from either step is
                // kept as a Result failure instead of leaving the method here.
                lookupResult = ((Geocoder) addressGeocoder.geocoder.getValue()).getFromLocationName(address, 8, lowerLeftLat, lowerLeftLng, upperRightLat, upperRightLng);
            } catch (Throwable failure) {
                lookupResult = ResultKt.createFailure(failure);
            }
            Throwable exceptionOrNull = (lookupResult instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) lookupResult).exception : null);
            if (exceptionOrNull != null) {
                // Uses a fixed message and keeps the original throwable as the cause, so callers
                // see one exception type for every lookup failure.
                throw new WrappedException("Adres aramas\u0131 d\u00fc\u015ft\u00fc", exceptionOrNull);
            }
            Object result2 = (List) lookupResult;
            // When the lookup returns null, the caller gets an empty list, so a normal return
            // never yields null.
            return result2 == null ? EmptyList.INSTANCE : result2;
        } catch (Throwable thrown) {
            // Passes every throwable through unchanged, including the WrappedException above and a
            // failure rethrown by throwOnFailure.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is; the
        // RuntimeException return type only lets call sites write throw before the call, and the
        // method never returns.
        throw (T) thrown;
    }
}
