/*
 * Receives fused location results and forwards only each batch's last location, either into the
 * tracking service's queue or to a latitude/longitude callback; the mode fixed at construction
 * decides how target is cast.
 */
package app.tracking

import android.location.Location
import androidx.compose.runtime.State
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.fentazo.sadecekurye.tracking.TrackingForegroundService
import kotlinx.coroutines.launch

// Mode 0 hands locations to the tracking service; any other mode calls the callback held in a State.
class TrackingLocationCallback(
    @JvmField val target: Any,
    @JvmField val mode: Int
) : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {
        when (mode) {
            0 -> {
                // Batches without a last location are dropped here and in the other mode.
                locationResult.lastLocation?.let { location: Location ->
                    val service = target as TrackingForegroundService
                    // Launched in the service's lifecycleScope, so pending work is cancelled when
                    // the service is destroyed.
                    service.lifecycleScope.launch { service.queueLocation(location) }
                }
            }

            else -> {
                // The State's value is read on every result, so replacing it redirects later
                // locations without re-registering this callback.
                locationResult.lastLocation?.let { location: Location ->
                    ((target as State<*>).value as (Double, Double) -> Unit).invoke(
                        location.latitude,
                        location.longitude
                    )
                }
            }
        }
    }
}
