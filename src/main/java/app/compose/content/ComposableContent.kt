/*
 * Builds a `@Composable () -> Unit` value from one class. The constructor stores an untyped
 * captured object and an Int selector, and `invoke` casts captured to the type its branch expects
 * and emits that branch's UI. If the captured value does not match its kind, it fails with a
 * ClassCastException only when composed. Any kind other than 0 to 4 takes the last branch, which
 * reads the token, membership and role managers off a MainActivity.
 */
package app.compose.content

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.adapter.MainScreen
import app.auth2.LicenseClass
import app.delivery.TrackingUiState
import app.theme.AppColors
import app.ui.ScreenComposableLambda
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.Polyline
import com.fentazo.sadecekurye.MainActivity
import com.fentazo.sadecekurye.core.domain.model.LeaderboardPeriod

// Composable content blocks; kind picks what is drawn from the captured value.
class ComposableContent(
    private val captured: Any,
    private val kind: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (kind) {
            0 -> Text((captured as LeaderboardPeriod).displayName)
            1 -> {
                val uiState = captured as TrackingUiState
                val pickup = uiState.pickup
                val dropoff = uiState.dropoff
                val courier = uiState.courierLocation

                // Each marker appears only when its location is non-null. Pickup and dropoff carry
                // lat/lon fields, while the courier location uses latitude/longitude.
                if (pickup != null) {
                    Marker(state = MarkerState(position = LatLng(pickup.lat, pickup.lon)), title = "Alış")
                }
                if (dropoff != null) {
                    Marker(state = MarkerState(position = LatLng(dropoff.lat, dropoff.lon)), title = "Teslim")
                }
                if (courier != null) {
                    Marker(state = MarkerState(position = LatLng(courier.latitude, courier.longitude)), title = "Kurye")
                }
                // The line is a straight two-point segment from pickup to dropoff, so it is drawn
                // only when both ends are known. The courier position is not part of it.
                if (pickup != null && dropoff != null) {
                    Polyline(
                        points = listOf(
                            LatLng(pickup.lat, pickup.lon),
                            LatLng(dropoff.lat, dropoff.lon)
                        ),
                        color = Color(0x66101319),
                        width = 6f
                    )
                }
            }
            2 -> u8.a_2.d(null, 1, 1, ScreenComposableLambda(captured as p1.h_2, 0))
            3 -> BottomSheetDefaults.DragHandle(
                color = (captured as AppColors).handleColor
            )
            4 -> Text((captured as LicenseClass).label)
            else -> {
                val activity = captured as MainActivity
                MainScreen(
                    activity.tokenManager,
                    activity.membershipManager,
                    activity.rolePrefs
                )
            }
        }
    }
}
