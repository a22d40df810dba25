/*
 * Builds the driving licence upload step of the courier application form. It shows a heading row
 * with a chip, an instruction line asking for the front and back images separately, and then two
 * file picker cards side by side. Each card reads its file name and error from KuryeBasvuruState.
 * A picked Uri is passed, along with the Context, to the view model's front or back handler. The
 * state is only read here, so any visible change has to arrive through a new state passed in by
 * the caller.
 */
package app.auth2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AssistChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.SpacerHelper
import com.fentazo.sadecekurye.feature.auth.presentation.KuryeBasvuruViewModel

/**
 * Reads from a state snapshot, and sends picked files to the view model together with the Android
 * Context.
 */
class DocumentsStepContent(
        private val state: KuryeBasvuruState,
        private val viewModel: KuryeBasvuruViewModel,
        private val context: Context
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                        text = "Ehliyet Belgesi",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                )
                // A weight of 1f takes up all the leftover row width, which pushes the chip to the
                // far end of the row.
                Spacer(Modifier.weight(1f))
                AssistChip(onClick = {}, label = LicenseChipLabel())
            }

            SpacerHelper.spacer(4, modifier = Modifier)

            Text(
                    text = "Ön yüz ve arka yüz görsellerini ayrı ayrı yükleyin.",
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelSmall
            )

            Spacer(Modifier.height(12.dp))

            // With a 12 dp gap and both cards weighted 1f, each card gets half of the row width
            // that is left after the gap.
            Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top
            ) {
                // This is keyed on viewModel and context, so the same callback instance survives
                // recomposition, and a new view model or context builds a fresh one.
                val onFrontPick = remember(viewModel, context) { { uri: android.net.Uri -> viewModel.onLicenseFrontPicked(context, uri) } }
                filePickerCard(
                        modifier = Modifier.weight(1f),
                        title = "Ön Yüz",
                        fileName = state.licenseFrontName,
                        error = state.licenseFrontError,
                        onDocumentPicked = onFrontPick
                )

                // This is the back side counterpart, routed to onLicenseBackPicked with the same
                // remember keys.
                val onBackPick = remember(viewModel, context) { { uri: android.net.Uri -> viewModel.onLicenseBackPicked(context, uri) } }
                filePickerCard(
                        modifier = Modifier.weight(1f),
                        title = "Arka Yüz",
                        fileName = state.licenseBackName,
                        error = state.licenseBackError,
                        onDocumentPicked = onBackPick
                )
            }
        }
    }
}
