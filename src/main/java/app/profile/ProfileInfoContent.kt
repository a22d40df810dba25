/*
 * Renders the body of a profile details card with three labelled rows (phone number, vehicle plate
 * and online state) separated by dividers, inside a Column padded by 16dp and placed in the
 * caller's ColumnScope. All values come from the two constructor arguments and are read when
 * invoke composes.
 */
package app.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.profile.CardContent as ScreenComposableLambda
import com.fentazo.sadecekurye.core.domain.model.CourierProfileInfo
import com.fentazo.sadecekurye.core.domain.model.UserProfile

internal class ProfileInfoContent(
    private val profile: UserProfile,
    private val courierInfo: CourierProfileInfo,
) : ScreenComposableLambda {

    /**
     * The online row shows one of two fixed labels from the isOnline flag, so true yields
     * "Çevrimiçi" and false "Çevrimdışı"; each divider's vertical padding adds 8dp above and 8dp
     * below the line between rows.
     */
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        with(columnScope) {
            with(Modifier) {
                padding(16.dp)
            }.let { modifier ->
                Column(
                    modifier = modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    content = {
                        InfoRow("Telefon", profile.phoneNumber)
                        HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp))
                        InfoRow("Plaka", courierInfo.vehiclePlate)
                        HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp))
                        InfoRow("Durum", if (courierInfo.isOnline) "Çevrimiçi" else "Çevrimdışı")
                    },
                )
            }
        }
    }
}
