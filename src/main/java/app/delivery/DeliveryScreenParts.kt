package app.delivery

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.theme.AppColors
import app.theme.Dimens2
import app.theme.SKTextStyle
import app.theme.SkText
import app.theme.TextFormats
import app.theme.TextStyles
import app.theme.Theme
import app.ui.components.ButtonStyle
import app.ui.components.StyledButton
import com.fentazo.sadecekurye.musteri.A9TeslimViewModel
import java.time.format.DateTimeFormatter

/** The delivery screen's state under the name the screen reads. */
typealias A9TeslimDurumu = A9Durumu

/** The loaded order summary, null until the order is loaded. */
internal val A9Durumu.summary: OrderSummary? get() = ozet

/** Names the delivery screen reads the shared theme by. */
internal val Theme.color: AppColors get() = colors
internal val AppColors.tertiary: Color get() = textDim
internal val TextStyles.Headline: SKTextStyle get() = heading
internal val TextStyles.TechLabel: SKTextStyle get() = label
internal val TextFormats.dateTime: DateTimeFormatter get() = dateTimeFormatter

/** Delivered orders can no longer be cancelled. */
@Composable
internal fun CancellationCancelNotice(theme: Theme) {
  SkText("Teslim edilen gönderi iptal edilemez.", TextStyles.caption, color = theme.colors.textMuted)
}

/** How long the delivery took, when both times are known. */
@Composable
internal fun EtaAndUncertaintyRibbon(state: A9Durumu, theme: Theme) {
  val minutes = state.ozet?.durationMinutes ?: return
  SkText("Teslim süresi: $minutes dk", TextStyles.label, color = theme.colors.textMuted)
}

/** Tracking number, amount and who received the package. */
@Composable
internal fun VehicleAndWeatherRow(state: A9Durumu, theme: Theme) {
  val summary = state.ozet ?: return
  Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(Dimens2.xs)) {
    SkText("Takip no: ${summary.trackingNo}", TextStyles.bodySmall, color = theme.colors.text)
    summary.amount?.let { SkText("Tutar: ${it.toPlainString()} ₺", TextStyles.bodySmall, color = theme.colors.text) }
    summary.receiverName?.let { SkText("Teslim alan: $it", TextStyles.bodySmall, color = theme.colors.text) }
  }
}

/** The rating form's state: the stars and the comment. */
typealias ReviewState = A9Durumu

internal val A9Durumu.rating: Int get() = puan
internal val A9Durumu.comment: String get() = yorum

/** The tags of the kind the stars call for; a tap selects or deselects one. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun FeedbackChips(form: A9Durumu, viewModel: A9TeslimViewModel, theme: Theme) {
  FlowRow(horizontalArrangement = Arrangement.spacedBy(Dimens2.sm), verticalArrangement = Arrangement.spacedBy(Dimens2.sm)) {
    form.filtrelenmisEtiketler().forEach { tag ->
      val selected = tag in form.secilenEtiketler
      customerChip(
        label = if (selected) "✓ ${tag.label}" else tag.label,
        onClick = { viewModel.etiketSec(tag) },
      )
    }
  }
}

/** A multi-line text field (the rating's comment). */
@Composable
internal fun PaymentMethodSelector(
  value: String,
  onValueChange: (String) -> Unit,
  label: String,
  keyboardOptions: KeyboardOptions,
  singleLine: Boolean,
  minHeight: Dp,
) {
  OutlinedTextField(
    value = value,
    onValueChange = onValueChange,
    label = { SkText(label, TextStyles.label) },
    keyboardOptions = keyboardOptions,
    singleLine = singleLine,
    modifier = Modifier.fillMaxWidth().heightIn(min = minHeight),
  )
}

/** 1–5 stars, the tags of the chosen kind and the send button; thanks once the rating is stored. */
@Composable
internal fun RateYourCourierCard(state: A9Durumu, viewModel: A9TeslimViewModel, theme: Theme) {
  Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(Dimens2.sm)) {
    SkText("Kuryeni puanla", TextStyles.subtitle, color = theme.colors.text)
    Row(horizontalArrangement = Arrangement.spacedBy(Dimens2.sm)) {
      for (star in 1..5) {
        SkText(
          if (star <= state.puan) "★" else "☆",
          TextStyles.title,
          modifier = Modifier
            .semantics { contentDescription = "$star yıldız" }
            .let { if (state.gonderildi) it else it.clickable { viewModel.puanSec(star) } },
          color = if (star <= state.puan) theme.colors.accent else theme.colors.textDim,
        )
      }
    }
    AnimatedVisibility(visible = state.puan in 1..5 && !state.gonderildi) {
      ReviewSectionContent(state, theme, viewModel)
    }
    state.puanHatasi?.let { SkText(it.message(), TextStyles.caption, color = theme.colors.error) }
    if (state.gonderildi) {
      SkText("Teşekkürler, puanın kaydedildi.", TextStyles.body, color = theme.colors.success)
    } else {
      StyledButton(
        label = "Puanı gönder",
        onClick = viewModel::goToNextStep,
        modifier = Modifier.fillMaxWidth(),
        enabled = state.puan in 1..5 && !state.gonderiliyor,
        loading = state.gonderiliyor,
      )
    }
  }
}

@Composable
internal fun AppPrimaryButton(title: String, onClick: () -> Unit) {
  StyledButton(label = title, onClick = onClick, modifier = Modifier.fillMaxWidth(), loading = false)
}

/**
 * The "send again" button. [defaults] is the default mask the recovered call passes; it is not read.
 */
@Composable
internal fun AppSecondaryButton(onClick: () -> Unit, modifier: Modifier?, loading: Boolean, defaults: Long) {
  StyledButton(
    label = "Tekrar gönder",
    onClick = onClick,
    modifier = (modifier ?: Modifier).fillMaxWidth(),
    variant = ButtonStyle.Secondary,
    loading = loading,
  )
}
