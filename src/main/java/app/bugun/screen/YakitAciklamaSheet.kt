/*
 * Shows a full-height bottom sheet that explains the day's vehicle cost. When an estimate exists,
 * HesapGovdesi lays out formula rows through FormulSatiri and ends with the total through
 * ToplamSatiri. When there is no estimate, EksikGirdiGovdesi turns each missing input into a
 * sentence. Every part reads its colours from LocalSkTheme.current.
 */
package app.bugun.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.Dimens
import app.theme.LocalSkTheme
import app.theme.SkText
import app.theme.TextFormats
import app.theme.TextStyles
import provider.FuelCostEstimate
import provider.MissingInput
import java.math.BigDecimal

/**
 * The estimate wins over the missing list when both are given. Dismissing the sheet is reported
 * only through onKapat.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun YakitAciklamaSheet(
    estimate: FuelCostEstimate?,
    missing: List<MissingInput>?,
    amount: Double,
    onKapat: () -> Unit,
) {
    val t = LocalSkTheme.current
    // skipPartiallyExpanded = true makes the sheet open fully expanded, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ModalBottomSheet(
        onDismissRequest = onKapat,
        sheetState = sheetState,
        containerColor = t.colors.surface,
        contentColor = t.colors.textPrimary,
        scrimColor = Color.Black.copy(alpha = 0.5f),
    ) {
        // Hesap varsa dökümü, yoksa eksik girdileri gösterir.
        if (estimate != null) {
            HesapGovdesi(estimate)
        } else {
            // A null missing list becomes an empty one, so only the intro sentence appears.
            EksikGirdiGovdesi(missing.orEmpty())
        }
    }
}

/**
 * Prints the intro, then one bullet per item in the given order. A duplicate item gives a repeated
 * line.
 */
@Composable
private fun EksikGirdiGovdesi(items: List<MissingInput>) {
    val t = LocalSkTheme.current
    SkText(
        "Yakıt giderini bugün hesaplayamıyoruz, o yüzden net kazancından hiçbir şey düşmedik.",
        TextStyles.body, color = t.colors.textPrimary,
    )
    items.forEach { item ->
        // Her eksik girdi için tek cümle: ne eksik, ne yapılacak.
        val line = when (item) {
            MissingInput.DISTANCE ->
                "• Bugünün mesafesi ölçülemedi. Çevrimiçi olup yola çıktığında konum kayıtların birikir ve rakam kendiliğinden gelir."

            MissingInput.PRICE ->
                "• Günlük litre fiyatı sunucudan gelmedi. Fiyat olmadan hesaplasaydık gerçekle ilgisiz bir gider görürdün."
        }
        SkText(line, TextStyles.detail, color = t.colors.textSecondary)
    }
}

/**
 * The label takes weight 1f, so it fills the leftover width and wraps. The value keeps its natural
 * width at the right edge.
 */
@Composable
private fun FormulSatiri(label: String, value: String) {
    val t = LocalSkTheme.current
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dimens.rowGap),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SkText(label, TextStyles.detail, Modifier.weight(1f), color = t.colors.textSecondary)
        SkText(value, TextStyles.figure, color = t.colors.textPrimary)
    }
}

/**
 * Every figure comes from the estimate and none is recomputed here. For example, 120 km at 7.5
 * L/100 km shows 9 L if the provider computed it that way.
 */
@Composable
private fun HesapGovdesi(estimate: FuelCostEstimate) {
    val t = LocalSkTheme.current
    SkText("Bugün kat ettiğin yol üzerinden hesaplandı:", TextStyles.body, color = t.colors.textSecondary)
    Spacer(Modifier.height(Dimens.sectionGap))
    // Mesafe × tüketim = litre; litre × litre fiyatı = yakıt gideri.
    val litres = TextFormats.formatLitres(estimate.litres)
    FormulSatiri(
        "${TextFormats.formatDecimal(estimate.distanceKm)} km × ${TextFormats.formatDecimal(estimate.litresPer100Km)} L/100 km",
        "$litres L",
    )
    FormulSatiri(
        "$litres L × ${TextFormats.formatCurrency(estimate.pricePerLitre, withDecimals = true)}/L",
        TextFormats.formatCurrency(estimate.fuelCost, withDecimals = true),
    )
    // Bakım ve lastik payı bilinmiyorsa satır hiç gösterilmez, altta not düşülür.
    estimate.maintenanceShare?.let { FormulSatiri("Bakım ve lastik payı", TextFormats.formatCurrency(it, withDecimals = true)) }
    Spacer(Modifier.height(Dimens.sectionGap))
    // The total is taken from the estimate rather than summed from the rows above.
    ToplamSatiri(estimate.total)
    // This note appears under the total only when the maintenance row was skipped.
    if (estimate.maintenanceShare == null) {
        SkText(
            "Bakım ve lastik payı hesaba katılmadı — bu kalem için henüz veri yok.",
            TextStyles.detail, color = t.colors.textMuted,
        )
    }
}

/**
 * Uses the same row layout as FormulSatiri, but with the heading style for both texts.
 */
@Composable
private fun ToplamSatiri(total: BigDecimal) {
    val t = LocalSkTheme.current
    // Etiket ve tutar aynı stili paylaşır; tutar vurgu renginde gösterilir.
    val total_ = TextStyles.heading
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dimens.rowGap),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SkText("Toplam araç gideri", total_, Modifier.weight(1f), color = t.colors.textPrimary)
        // The minus sign marks the total as a deduction. The positional true is withDecimals.
        SkText("−" + TextFormats.formatCurrency(total, true), total_, color = t.colors.accent)
    }
}
