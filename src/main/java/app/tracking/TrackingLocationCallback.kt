package app.tracking

import android.location.Location
import androidx.compose.runtime.State
import androidx.lifecycle.j0_2
import androidx.lifecycle.s0_2
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.fentazo.sadecekurye.tracking.TrackingForegroundService
import e9.e0_2
import s8.e_2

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
                    e0_2.x(s0_2.g(service), null, null, j0_2(service, location, null, 8), 3)
                }
            }

            else -> {
                // The State is read on every result, so the most recent callback is invoked rather
                // than the one present at registration.
                locationResult.lastLocation?.let { location: Location ->
                    ((target as State<*>).value as e_2).invoke(
                        location.latitude,
                        location.longitude
                    )
                }
            }
        }
    }
}
