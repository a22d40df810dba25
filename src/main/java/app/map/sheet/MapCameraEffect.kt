/*
 * Animates the map camera from a Compose State, and mode decides how state.value is read. Mode 0
 * casts it to MapState and zooms to the current position at level 15. Any other mode casts it to
 * TrackingState and pans to the courier. run suspends because animate does.
 */
package app.map.sheet

import androidx.compose.runtime.State
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import tracking.ui.TrackingState

class MapCameraEffect(
    private val mode: Int, // 0: main init, 1: tracking camera
    private val state: State<*>,
    private val helper: CameraPositionState,
) {
    suspend fun run() {
        when (mode) {
            0 -> {
                // A state value that is not a MapState throws ClassCastException.
                val baslangic = LatLng((state.value as MapState).currentLat, (state.value as MapState).currentLng)
                helper.animate(
                    CameraUpdateFactory.newLatLngZoom(baslangic, 15f),
                    durationMs = Int.MAX_VALUE,
                )
            }
            else -> {
                val lat = (state.value as TrackingState).courierLat
                val lng = (state.value as TrackingState).courierLon
                // With no courier position yet, the camera is left as it is.
                if (lat != null && lng != null) {
                    helper.animate(
                        CameraUpdateFactory.newLatLng(LatLng(lat, lng)),
                        durationMs = Int.MAX_VALUE,
                    )
                }
            }
        }
    }
}
