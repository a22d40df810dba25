package camera

import androidx.compose.runtime.saveable.Saver
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

/**
 * The tracking map's camera: a maps-compose camera state that the screen centres on the pickup
 * point first and then on each courier position. [Saver] keeps the position across recreation.
 */
class CameraController(position: CameraPosition = CameraPosition.fromLatLngZoom(LatLng(0.0, 0.0), ZOOM)) {
    val positionState = CameraPositionState(position)

    fun centerOn(lat: Double, lon: Double) {
        positionState.position = CameraPosition.fromLatLngZoom(LatLng(lat, lon), ZOOM)
    }

    companion object {
        private const val ZOOM = 15f

        val Saver: Saver<CameraController, CameraPosition> = Saver(
            save = { it.positionState.position },
            restore = { CameraController(it) },
        )
    }
}
