/*
 * Builds the tracking screen from a single TrackingUiState, reading viewState.value at each use
 * rather than taking one snapshot. The map pane overlays at most one hint about the courier's
 * location. The details column stacks an optional interruption card, the courier card, the
 * timeline, the tracking number and a report button. Copying the tracking number writes to the
 * clipboard first and then tells the view model.
 */
package app.delivery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.fentazo.sadecekurye.musteri.A8TakipViewModel
import app.theme.Dimens
import app.theme.Theme

/** Takip ekranının gövdesi: üstte harita, altta kaydırılabilir gönderi ayrıntıları. */
@Composable
internal fun TrackingContent(
    theme: Theme,
    viewState: State<TrackingUiState>,
    content: @Composable () -> Unit,
    clipboardManager: ClipboardManager,
    viewModel: A8TakipViewModel,
    onReport: (() -> Unit)?,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // Weights 0.42 and 0.58 add up to 1, so the map and details panes split the full height
        // between them.
        Box(modifier = Modifier.weight(0.42f).fillMaxWidth()) {
            DeliveryMap(viewState.value)
            val value = viewState.value
            // "Son bilinen konum" appears only when a location exists while reconnecting. The
            // other note appears only when there is no location yet but a courier is assigned.
            // Otherwise no note is drawn.
            if (value.courierLocation != null && value.connection == ConnectionState.YenidenBaglaniyor) {
                mapNote("Son bilinen konum", theme, Modifier.align(Alignment.BottomStart))
            } else if (viewState.value.courierLocation == null && viewState.value.isAssigned()) {
                mapNote("Kurye konumu birazdan görünecek", theme, Modifier.align(Alignment.BottomStart))
            }
        }
        Column(
            modifier = Modifier
                .weight(0.58f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = theme.spacing.screenHorizontal, vertical = Dimens.contentSpacing),
            verticalArrangement = Arrangement.spacedBy(Dimens.contentSpacing),
        ) {
            // İptal edilmiş veya süresi dolmuş gönderilerde bilgi kartı gösterilir
            val status = viewState.value.status
            // Both spellings, "Canceled" and "Cancelled", get the cancel text. "Expired" gets the
            // no-courier text. Any other status gives null, so no card is shown.
            val notice: String? = if (status != "Canceled" && status != "Cancelled") {
                if (status == "Expired") "Uygun kurye bulunamadı." else null
            } else {
                "Bu gönderi iptal edildi."
            }
            if (notice != null) {
                a8InterruptionCard(notice, theme)
            }
            courierCard(viewState.value, theme, content)
            a8StatusTimeline(viewState.value, theme)
            val trackingState = viewState.value
            // The lambda is rebuilt only when one of these three keys changes. It reads
            // viewState.value when clicked, so it copies the current tracking number, not the one
            // from composition time.
            val onCopyTrackingNo = remember(viewState, clipboardManager, viewModel) {
                {
                    clipboardManager.setText(AnnotatedString(viewState.value.trackingNo))
                    viewModel.onTrackingNoCopied()
                }
            }
            trackingNumberRow(trackingState, theme, onCopyTrackingNo)
            // The report button needs both a non-shared view and a callback.
            if (!viewState.value.sharedView) {
                if (onReport != null) {
                    textButton("Sorun bildir", onReport, color = theme.colors.error)
                }
            }
            Spacer(Modifier.height(Dimens.bottomSpacing))
        }
    }
}
