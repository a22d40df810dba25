/*
 * Renders the courier document-compliance screen from a State of CourierComplianceUiState: a
 * centered spinner while loading, otherwise a scrolling column with an onboarding status card, one
 * DocumentSlotCard per entry of documentSlots, an optional error card, a submit button and an
 * optional confirmation text. Each slot card gets this kind's pending local URL and its server URL
 * from the onboarding data. Picking a file reads its bytes through context.readBytesAndMime and
 * hands them to viewModel.onPhotoPicked. The submit button calls viewModel.submitApplication.
 * Every branch reads uiState.value during composition, so the screen recomposes each time a new
 * state is published.
 */
package app.profile

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.fentazo.sadecekurye.core.domain.model.CourierDocumentKind
import com.fentazo.sadecekurye.feature.profile.presentation.CourierComplianceViewModel

@Composable
private fun CourierComplianceContent(
    padding: PaddingValues,
    uiState: State<CourierComplianceUiState>,
    viewModel: CourierComplianceViewModel,
    context: Context,
) {
    // While loading, the padding argument is not applied, so the spinner is centered in the full
    // available size.
    if (uiState.value.isLoading) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator()
        }
    } else {
        // The scaffold padding is applied before verticalScroll and the 16.dp inset after it, so
        // the inner inset scrolls along with the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The status card appears only once onboarding data exists; when it is null, the slots
            // still render, but with no server URLs.
            uiState.value.onboarding?.let { onboarding ->
                OnboardingStatusCard(onboarding)
            }
            Text(
                "Sipariş kabul edebilmek için aşağıdaki belgelerin hepsini yükleyip onaya göndermen gerekiyor. Admin onayı sonrası MÜSAİTİM modu açılır.",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )

            documentSlots.forEach { slot ->
                val kind = slot.kind
                // A kind that is missing from uploadInProgress counts as not uploading, because
                // only an explicit true matches.
                val isUploading = uiState.value.uploadInProgress[kind] == true
                val localUrl = uiState.value.pendingUrls[kind]
                // The when is used as a value and has no else branch, so each CourierDocumentKind
                // must map to one onboarding URL field; adding a kind needs a new branch here.
                val serverUrl = uiState.value.onboarding?.let { onboarding ->
                    when (kind) {
                        CourierDocumentKind.NationalIdFront -> onboarding.nationalIdFrontUrl
                        CourierDocumentKind.NationalIdBack -> onboarding.nationalIdBackUrl
                        CourierDocumentKind.DriverLicense -> onboarding.driverLicenseUrl
                        CourierDocumentKind.Insurance -> onboarding.insuranceUrl
                        CourierDocumentKind.Psychometric -> onboarding.psychometricCertificateUrl
                    }
                }
                DocumentSlotCard(
                    slot = slot,
                    isUploading = isUploading,
                    localPreviewUrl = localUrl,
                    serverUrl = serverUrl,
                    onPicked = remember(context, slot, viewModel) {
                        { uri: Uri? ->
                            uri?.let {
                                // A null uri is ignored, so nothing reaches the view model.
                                val bytes = context.readBytesAndMime(it)
                                // The file name comes from the URI's last path segment. A segment
                                // of "IMG_12.png" gives "file.png". A segment with no dot is kept
                                // whole, so "12345" gives "file.12345". A null segment falls back
                                // to "evrak.jpg".
                                viewModel.onPhotoPicked(kind, bytes, it.lastPathSegment?.substringAfterLast('.')?.let { ext -> "file.$ext" } ?: "evrak.jpg")
                            }
                        }
                    },
                )
            }

            // The error card is shown only while errorMessage is non-null.
            uiState.value.errorMessage?.let { error ->
                Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)) {
                    Text(error, modifier = Modifier.padding(12.dp), color = MaterialTheme.colorScheme.onErrorContainer)
                }
            }

            // The button stays disabled until the state reports that all required documents are
            // uploaded.
            val allUploaded = uiState.value.allRequiredUploaded
            androidx.compose.material3.Button(
                onClick = remember(viewModel) { { viewModel.submitApplication() } },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                enabled = allUploaded,
            ) {
                // While submitting, the label is replaced by a 20.dp spinner drawn in onPrimary,
                // so it shows against the button's container color.
                if (uiState.value.isSubmitting) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        strokeWidth = 2.dp,
                    )
                } else {
                    Text("Belgelerimi Onaya Gönder", fontWeight = FontWeight.Bold)
                }
            }

            // The confirmation text is shown only when submitSuccess is true.
            if (uiState.value.submitSuccess) {
                Text(
                    "Belgelerin onay sırasına alındı. Admin inceleyip onaylad\u0131ktan sonra sipariş kabul edebileceksin.",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.primary,
                )
            }
        }
    }
}
