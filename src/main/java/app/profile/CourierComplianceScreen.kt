/*
 * Renders the courier document compliance screen: a status card, one card per entry in
 * documentSlots, and a submit button, all driven by the CourierComplianceState flow from the view
 * model. Picking a file in a slot card reads its bytes and passes them up through onPicked to
 * model.uploadDocument with that slot's kind. The view model's state then reports per-kind
 * progress and pending URLs, which feed back into each card. The submit button calls
 * submitForReview and is enabled only by state.canSubmit, so the slot list, the URL mapping here
 * and the mapping in the state must cover the same kinds.
 */
package app.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.CloudUpload
import androidx.compose.material.icons.outlined.VerifiedUser
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.fentazo.sadecekurye.core.domain.model.CourierDocumentKind
import com.fentazo.sadecekurye.core.domain.model.CourierOnboarding
import app.ui.components.DocumentSourceSheet
import app.ui.components.rememberDocumentSourcePicker
import com.fentazo.sadecekurye.feature.profile.presentation.CourierComplianceViewModel

/**
 * This list fixes the order the cards appear in. canSubmit checks every CourierDocumentKind value,
 * so a kind with no slot here could never be uploaded from this screen and would keep submit
 * disabled.
 */
internal val documentSlots = listOf(
    DocumentSlot(CourierDocumentKind.NationalIdFront, "TC Kimlik (Ön Yüz)", "Net, kenarları kesilmemiş fotoğraf"),
    DocumentSlot(CourierDocumentKind.NationalIdBack, "TC Kimlik (Arka Yüz)", "Çip kısmı görünür şekilde"),
    DocumentSlot(CourierDocumentKind.DriverLicense, "Sürücü Belgesi", "Geçerli motor/araç sınıfı"),
    DocumentSlot(CourierDocumentKind.Insurance, "Trafik Sigortası", "Güncel poliçe — en az 30 gün geçerli"),
    DocumentSlot(CourierDocumentKind.Psychometric, "Psikoteknik Belgesi (P1*)", "Yetkili merkezden alınmış güncel rapor"),
)

@Composable
fun CourierComplianceScreen(onBack: () -> Unit, model: CourierComplianceViewModel = hiltViewModel(), modifier: Modifier? = null) {
    // Collected as Compose state so that each new emission recomposes the screen.
    val state by model.state.collectAsState()
    // Captured once here and handed to uploadDocument with each picked file.
    val context = LocalContext.current

    Scaffold(
        modifier = modifier ?: Modifier,
        topBar = { AppTopBar(title = "Kurye Uyum Merkezi", onBack = onBack) },
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text("Sisteme Kayıt (BUKOM)", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            Text(
                "Hukuken zorunlu belgelerinizi yükleyin. İncelendikten sonra (SLA: 48 saat) sipariş kabulü açılır.",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )

            // The status card appears only once onboarding data is present, and nothing takes its
            // place before that.
            state.onboarding?.let { OnboardingStatusCard(it) }

            state.errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }

            // Each card gets the stored URL for its kind through the same kind-to-field mapping
            // that canSubmit uses. That when has no else branch, so a new enum kind fails to
            // compile until both mappings handle it.
            documentSlots.forEach { slot ->
                DocumentSlotCard(
                    slot = slot,
                    inProgress = state.uploadInProgress[slot.kind] == true,
                    pendingUrl = state.pendingUrls[slot.kind],
                    uploadedUrl = when (slot.kind) {
                        CourierDocumentKind.NationalIdFront -> state.onboarding?.nationalIdFrontUrl
                        CourierDocumentKind.NationalIdBack -> state.onboarding?.nationalIdBackUrl
                        CourierDocumentKind.DriverLicense -> state.onboarding?.driverLicenseUrl
                        CourierDocumentKind.Insurance -> state.onboarding?.insuranceUrl
                        CourierDocumentKind.Psychometric -> state.onboarding?.psychometricCertificateUrl
                    },
                    onPicked = { bytes -> model.uploadDocument(context, slot.kind, bytes) },
                )
            }

            // canSubmit already turns false while isSubmitting, so the button cannot fire a second
            // submission mid-request.
            Button(
                onClick = model::submitForReview,
                enabled = state.canSubmit,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
            ) {
                // The spinner replaces the label for as long as the request runs.
                if (state.isSubmitting) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                else Text("İncelemeye gönder")
            }
            Text(
                "Tüm belgeler tamamlandığında gönder butonu aktif olur.",
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}

@Composable
private fun DocumentSlotCard(
    slot: DocumentSlot,
    inProgress: Boolean,
    pendingUrl: String?,
    uploadedUrl: String?,
    onPicked: (ByteArray) -> Unit,
) {
    val context = LocalContext.current
    // Cancelling the picker gives a null uri, and a uri that cannot be opened gives a null stream;
    // in either case onPicked is skipped. Otherwise the whole file is read into memory, and use
    // closes the stream before the bytes are passed up.
    val picker = rememberDocumentSourcePicker { uri -> uri?.let { context.contentResolver.openInputStream(it)?.use { input -> input.readBytes() } }?.let { bytes -> onPicked(bytes) } }
    // The sheet is bound to this card's own picker and titled with the slot, so every card has a
    // separate sheet.
    DocumentSourceSheet(picker, title = slot.title)
    // A slot counts as uploaded once a fresh upload or a stored document URL exists.
    val uploaded = pendingUrl != null || !uploadedUrl.isNullOrBlank()
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        Row(
            modifier = Modifier.padding(14.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Icon(
                if (uploaded) Icons.Outlined.CheckCircle else Icons.Outlined.CloudUpload,
                null,
                tint = if (uploaded) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline,
            )
            Column(Modifier.weight(1f)) {
                Text(slot.title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyMedium)
                Text(
                    if (uploaded) "Yüklendi" else slot.subtitle,
                    style = MaterialTheme.typography.labelSmall,
                    color = if (uploaded) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            // While this kind is uploading, the pick button is hidden, so a second file for the
            // same slot cannot be started until the progress flag clears.
            if (inProgress) {
                CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
            } else {
                TextButton(onClick = { picker.show() }) { Text(if (uploaded) "Değiştir" else "Yükle") }
            }
        }
    }
}

@Composable
private fun OnboardingStatusCard(onboarding: CourierOnboarding) {
    // Status is matched against exact strings. Any other value, such as "Pending", falls through
    // to the outline-coloured default label.
    val (label, color) = when (onboarding.status) {
        "Approved" -> "Onaylı — Sipariş kabulü açık" to MaterialTheme.colorScheme.primary
        "Rejected" -> "Reddedildi" to MaterialTheme.colorScheme.error
        "DocumentsUploaded" -> "İncelemede" to MaterialTheme.colorScheme.tertiary
        else -> "Belge yüklenmedi" to MaterialTheme.colorScheme.outline
    }
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = color.copy(alpha = 0.12f)),
    ) {
        Row(Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Outlined.VerifiedUser, null, tint = color)
            Spacer(Modifier.width(8.dp))
            Column {
                Text("Onboarding: $label", fontWeight = FontWeight.Bold, color = color)
                // The reason is shown whenever it is present, not only for the Rejected status.
                onboarding.rejectionReason?.let {
                    Text(it, style = MaterialTheme.typography.labelSmall, color = color)
                }
            }
        }
    }
}
