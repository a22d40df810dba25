/*
 * Renders the body of a courier onboarding-status card: a bold headline chosen from the courier's
 * status string, a detail line, and a full-width button. The class is built with the onboarding
 * data and a click callback, and its invoke runs inside a caller-supplied ColumnScope, where it
 * lays out its own padded Column. The button passes taps unchanged to the supplied callback, and
 * its label comes from OnboardingButtonLabel given the same courier.
 */
package app.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.profile.CardContent as ScreenComposableLambda
import com.fentazo.sadecekurye.core.domain.model.CourierOnboarding

internal class OnboardingStatusContent(
    private val courier: CourierOnboarding,
    private val onClick: () -> Unit,
) : ScreenComposableLambda {

    /**
     * The headline comes from an exact, case-sensitive match of courier.status against three
     * strings; any other value falls to the generic "documents required" message. The detail text
     * does not depend on status: a non-null rejectionReason replaces the default hint, so a reason
     * would still show under "Suspended" or "DocumentsUploaded".
     */
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        with(columnScope) {
            with(Modifier) {
                // Same result as Modifier.padding(16.dp); this padding goes to the inner Column,
                // not to the caller's layout.
                padding(16.dp)
            }.let { modifier ->
                Column(
                    modifier = modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    content = {
                        val s = when (courier.status) {
                            "DocumentsUploaded" -> "Belgeleriniz incelemede"
                            "Suspended" -> "Belge süreniz doldu — hesabınız askıda"
                            "Rejected" -> "Belgeleriniz reddedildi"
                            else -> "Sipariş kabul için belge gerekiyor"
                        }

                        Text(
                            text = s,
                            style = MaterialTheme.typography.titleSmall,
                            fontWeight = FontWeight.Bold,
                        )

                        Spacer(Modifier.height(4.dp))

                        Text(
                            text = courier.rejectionReason ?: "Onay sonrası MÜSAİTİM modu açılır ve sipariş kabul edebilirsin.",
                            style = MaterialTheme.typography.bodySmall,
                        )
                        Spacer(Modifier.height(8.dp))
                        Button(
                            onClick = onClick,
                            modifier = Modifier.fillMaxWidth(),
                            content = { OnboardingButtonLabel(courier) },
                        )
                    },
                )
            }
        }
    }
}
