/*
 * Renders a Compose sheet that explains how the fuel cost is worked out. Content draws a title,
 * then either the calculation for a given estimate or the list of missing inputs. A road-stripe
 * divider and two captions follow, saying where consumption and liter price come from. Colors and
 * screen padding come from the Theme passed in.
 */
package app.bugun.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.Dimens
import app.theme.SkText
import app.theme.TextFormats
import app.theme.TextStyles
import app.theme.Theme
import app.ui.components.SKRoadStripeAyirici as roadStripeDivider
import provider.FuelCostEstimate

class FuelExplanationSheetContent(
    private val uiState: Theme,
    private val fuelCost: FuelCostEstimate?,
    private val items: List<String>,
    private val consumption: Double
) {
    @Composable
    fun Content() {
        val colors = uiState.colors
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = uiState.sizes.screenPadding)
                .padding(bottom = Dimens.bottomPadding)
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.spacedBy(Dimens.sectionSpacing)
        ) {
            SkText("Yakıt hesabı", TextStyles.title, color = colors.textPrimary)
            // A null estimate switches the body to the items list, and the rest of the sheet is
            // drawn either way.
            if (fuelCost != null) {
                calculationBody(fuelCost)
            } else {
                missingInputBody(items)
            }
            roadStripeDivider(topPadding = Dimens.dividerSpacing, bottomPadding = Dimens.dividerSpacing)
            // Uses the separate consumption argument, so this caption still shows a value when
            // fuelCost is null.
            SkText(
                "Tüketim aracının profilinden gelir; şu an ${TextFormats.decimal(consumption)} L/100 km. Profil ekranından değiştirebilirsin.",
                TextStyles.caption,
                color = colors.textSecondary
            )
            SkText(
                "Litre fiyatı sunucudan günlük gelir — biz tahmin üretmeyiz.",
                TextStyles.caption,
                color = colors.textSecondary
            )
        }
    }
}
