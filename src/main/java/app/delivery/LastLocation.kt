package app.delivery

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.gms.location.LocationServices

/**
 * Callers invoke this only behind a location permission check, which is why the lint warning is
 * suppressed.
 */
@SuppressLint("MissingPermission")
fun requestLastLocation(context: Context, onResult: (Double, Double) -> Unit) {
  // onResult fires only when a cached location exists. A null location, a failed task, or an
  // exception thrown while setting up the request leads to no callback at all; runCatching
  // swallows only the synchronous throw.
  runCatching {
    val fused = LocationServices.getFusedLocationProviderClient(context)
    @Suppress("MissingPermission")
    fused.lastLocation
      .addOnSuccessListener { location ->
        if (location != null) {
          onResult(location.latitude, location.longitude)
        }
      }
  }
}
