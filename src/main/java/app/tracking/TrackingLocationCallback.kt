package app.tracking

import android.location.Location
import androidx.compose.runtime.State
import androidx.lifecycle.j0_2
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.fentazo.sadecekurye.tracking.TrackingForegroundService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Mode 0 hands locations to the tracking service; any other mode calls the callback held in a State.
class TrackingLocationCallback(
    @JvmField val target: Any,
    @JvmField val mode: Int
) : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {
        when (mode) {
            0 -> {
                // Results without a last location are ignored.
                locationResult.lastLocation?.let { location: Location ->
                    val service = target as TrackingForegroundService
                    service.lifecycleScope.launch(block = j0_2(service, location, null, 8) as suspend CoroutineScope.() -> Unit)
                }
            }

            else -> {
                // The State is read on every result, so the most recent callback is invoked rather
                // than the one present at registration.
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
