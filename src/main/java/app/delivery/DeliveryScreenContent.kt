/*
 * Sets the JVM class name for this file's top-level functions to DeliveryScreen. `deliveryContent`
 * resolves a view model, starts loading the order and collects the view model's state flow. It
 * then lays out a top bar above the scrollable body, which reads `state.value` section by section.
 * The body shows the status heading, the delivery timestamp, the ETA and vehicle rows, and a
 * rating card that is gated on the same status string as the heading.
 */
@file:JvmName("DeliveryScreen")

package app.delivery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.LocalSkTheme
import com.fentazo.sadecekurye.musteri.A9TeslimViewModel
import java.time.LocalDateTime
import java.time.ZoneId
import modifiers.statusHeading
import app.theme.TextFormats as StitchDateFormatter
import app.theme.Dimens2 as StitchSpacing
import app.theme.SkText as StitchText
import app.theme.TextStyles as StitchTextStyle
import app.theme.Theme as StitchTheme

// Scrollable body of the delivery screen: status, delivery time, details,
// courier rating (only once delivered) and the follow-up actions.
@Composable
private fun A9TeslimIcerik(
  theme: StitchTheme,
  state: State<A9TeslimDurumu>,
  viewModel: A9TeslimViewModel,
  onYeniGonderi: () -> Unit,
  onTekrarGonder: () -> Unit,
) {
  Column(
    modifier =
      Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
        .padding(horizontal = theme.spacing.lg),
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.spacedBy(StitchSpacing.gutter),
  ) {
    Spacer(Modifier.height(StitchSpacing.gutter))
    CancellationCancelNotice(theme)
    // The pending heading is chosen only when a summary exists and its status differs from
    // "Delivered". While the summary is still null, the delivered heading is shown.
    val summary = state.value.summary
    StitchText(
      text =
        if (summary != null && summary.status != "Delivered") {
          "Bu gönderi henüz teslim edilmedi."
        } else {
          "Teslim edildi"
        },
      style = StitchTextStyle.Headline,
      modifier = Modifier.statusHeading(80),
      color = theme.color.secondary,
      textAlign = TextAlign.Center,
    )
    val deliveredAt = state.value.summary?.deliveredAt
    val deliveredAtLabel =
      deliveredAt?.let {
        // Converts the Instant to wall-clock time in the device's default zone before formatting.
        // For example, 12:00Z renders as 15:00 on a device set to UTC+3.
        StitchDateFormatter.dateTime.format(LocalDateTime.ofInstant(it, ZoneId.systemDefault()))
      }
    // When `deliveredAt` is null, no timestamp row is emitted at all rather than an empty one.
    deliveredAtLabel?.let { stamp ->
      StitchText(
        text = stamp,
        style = StitchTextStyle.TechLabel,
        color = theme.color.tertiary,
      )
    }
    EtaAndUncertaintyRibbon(
      state = state.value,
      theme = theme,
    )
    VehicleAndWeatherRow(
      state = state.value,
      theme = theme,
    )
    // The comparison is an exact, case-sensitive string match with "Delivered", the same check the
    // heading uses.
    if (state.value.summary?.status == "Delivered") {
      RateYourCourierCard(
        state = state.value,
        viewModel = viewModel,
        theme = theme,
      )
    }
    Spacer(Modifier.height(StitchSpacing.xl))
    AppPrimaryButton(
      title = "Yeni gönderi",
      onClick = onYeniGonderi,
    )
    // The first argument is `onTekrarGonder`, which `deliveryContent` also wires to `onFinish`, so
    // both buttons lead to the same exit.
    AppSecondaryButton(onTekrarGonder, null, false, 0L)
    Spacer(Modifier.height(StitchSpacing.xxl))
  }
}

/**
 * The delivery screen of an order (route musteri/siparis/{id}/tamam): loads the order, shows it and
 * lets the customer rate the courier. Both follow-up actions end the flow through [onFinish].
 */
@Composable
fun deliveryContent(
  orderId: String,
  modifier: Modifier?,
  onFinish: () -> Unit,
  onBack: () -> Unit,
  viewModel: A9TeslimViewModel?,
) {
  // A caller-supplied model takes precedence; otherwise `hiltViewModel` returns the instance
  // scoped to the current navigation back stack entry.
  val model = viewModel ?: hiltViewModel<A9TeslimViewModel>()
  // Keyed on `orderId`, so `yukle` runs on first composition and again only when the id changes,
  // not on every recomposition.
  LaunchedEffect(orderId) { model.yukle(orderId) }
  // Passing the State object rather than its value lets the body read `state.value` and recompose
  // on each emission.
  val state = model.stateFlow.collectAsState()
  val theme = LocalSkTheme.current
  // A null modifier falls back to the empty Modifier before `fillMaxSize` is applied.
  Column(modifier = (modifier ?: Modifier).fillMaxSize()) {
    customerTopBar(title = "Teslimat", onBack = onBack)
    A9TeslimIcerik(
      theme = theme,
      state = state,
      viewModel = model,
      onYeniGonderi = onFinish,
      onTekrarGonder = onFinish,
    )
  }
}
