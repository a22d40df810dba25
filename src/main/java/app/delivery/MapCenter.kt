package app.delivery

import camera.CameraController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng

/** A point the map is asked to centre on, with the zoom it was chosen at. */
data class MapCenter(val latitude: Double, val longitude: Double, val zoom: Float)

/** Animates the camera to [center] at [zoom] over [durationMillis]; returns when the move ends. */
suspend fun CameraController.flyTo(center: LatLng, zoom: Float, durationMillis: Int) {
    positionState.animate(CameraUpdateFactory.newLatLngZoom(center, zoom), durationMillis)
}
