/*
 * Adapts Geocoder's listener to a suspended coroutine: a result list resumes it normally, and an
 * error resumes it with GeocodingException, using a default message when none is given.
 */
package app.delivery

import android.location.Address
import android.location.Geocoder
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class GeocodeCallback(
    private val continuation: CancellableContinuation<List<Address>>
) : Geocoder.GeocodeListener {
    override fun onGeocode(adresler: List<Address>) {
        // The isActive check skips continuations that are already cancelled or completed.
        if (continuation.isActive) continuation.resume(adresler)
    }
    override fun onError(errorMessage: String?) {
        if (continuation.isActive)
            continuation.resumeWithException(GeocodingException(errorMessage ?: "Adres çözümlenemedi", null))
    }
}
