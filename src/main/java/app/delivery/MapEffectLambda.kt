/*
 * Applies one effect, chosen by kind, to the value it is called with, and reads the shared State's
 * current value on every call. The effect is a graphics-layer scale or alpha, a forwarded
 * location, or a camera move.
 */
package app.delivery

import android.location.Location
import androidx.compose.runtime.State
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import app.map.sheet.MapState
import tracking.ui.TrackingState

class MapEffectLambda(
    private val state: State<*>,
    private val kind: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            // Kinds 0 and 2 give both axes the same number, so scaling stays uniform; a State
            // holding 1.5 gives scaleX = scaleY = 1.5f.
            0 -> { val scope = value as androidx.compose.ui.graphics.GraphicsLayerScope; scope.scaleX = (state.value as Number).toFloat(); scope.scaleY = (state.value as Number).toFloat() }
            1 -> { val scope = value as androidx.compose.ui.graphics.GraphicsLayerScope; scope.alpha = (state.value as Number).toFloat() }
            2 -> { val scope = value as androidx.compose.ui.graphics.GraphicsLayerScope; scope.scaleX = (state.value as Number).toFloat(); scope.scaleY = (state.value as Number).toFloat() }

            // A null Location is ignored; otherwise the State must hold a (Double, Double)
            // callback, which gets latitude then longitude.
            3 -> (value as Location?)?.let { location ->
                (state.value as (Double, Double) -> Unit).invoke(location.latitude, location.longitude)
            }

            // Assigns the camera position directly, centred on the MapState's current coordinates
            // at zoom 13.
            4 -> { val camera = value as CameraPositionState; val s = state.value as MapState; camera.position = CameraPosition.fromLatLngZoom(LatLng(s.currentLat, s.currentLng), 13f) }
            // Unset (0.0) pickup coordinates fall back to a fixed default position.
            else -> { val camera = value as CameraPositionState; val s = state.value as TrackingState; val lat = if (s.pickupLat != 0.0) s.pickupLat else 41.0082; val lon = if (s.pickupLon != 0.0) s.pickupLon else 28.9784; camera.position = CameraPosition.fromLatLngZoom(LatLng(lat, lon), 14f) }
        }
    }
}
