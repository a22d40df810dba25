package app.bugun.screen

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.map.sheet.LOCATION_PERMISSIONS
import app.repository.CourierRepository
import app.tracking.TrackingServiceControl
import app.theme.LocalSkTheme
import app.theme.SkText
import app.theme.TextFormats
import app.theme.TextStyles
import com.fentazo.sadecekurye.bugun.BugunViewModel
import com.fentazo.sadecekurye.bugun.FiniteErrorKind
import com.fentazo.sadecekurye.core.data.remote.CourierDeliveryDto
import java.math.BigDecimal
import provider.MissingInput

/*
 * The courier's "Bugün" tab: the day's deliveries and earnings from api/orders/my-deliveries, the
 * day's distance and fuel estimate (its sheet opens from the fuel figure), the courier's name, the
 * go-online button, the day-close banner and the delivery list with its next page. The Java
 * restart lambdas in this package (BugunSectionRecomposer, BugunOptionsRecomposer, ...) call these
 * functions by name.
 */

/** The tab's entry: loads the day once per view model and shows [TodayContent]. */
@Composable
fun TodayScreen(modifier: Modifier, content: () -> Unit, viewModel: BugunViewModel) {
    LaunchedEffect(viewModel) { viewModel.fetchOrders(false) }
    // Once online the GPS service shares the courier's location; without a location permission it
    // is asked for first.
    val context = LocalContext.current
    val online = viewModel.uiState.collectAsState().value.online
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        TrackingServiceControl.startTrackingService(context)
    }
    LaunchedEffect(online) {
        if (!online) return@LaunchedEffect
        if (TrackingServiceControl.hasLocationPermission(context)) TrackingServiceControl.startTrackingService(context) else permission.launch(LOCATION_PERMISSIONS)
    }
    TodayContent(modifier, content, viewModel)
}

/** The day over the view model's state; the skeleton until the first page has come in. */
@Composable
fun TodayContent(modifier: Modifier, content: () -> Unit, viewModel: BugunViewModel) {
    val state by viewModel.uiState.collectAsState()
    Box(modifier.fillMaxSize().background(LocalSkTheme.current.colors.background)) {
        if (state.loading && state.currentPage == 0) {
            TodaySkeleton()
        } else {
            TodayBody(state, TrackingServiceControl.hasLocationPermission(LocalContext.current), content, viewModel)
        }
    }
}

/** The loaded day: figures, the go-online button, warnings, the delivery list and the fuel sheet. */
@Composable
fun TodayBody(state: DailyState, locationGranted: Boolean, onAction: () -> Unit, viewModel: BugunViewModel) {
    val t = LocalSkTheme.current
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(horizontal = t.sizes.screenPadding),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item { TopRow(state) }
        item { HeroSection(state) }
        item {
            OnlineButton(
                enabled = !state.workStatusBusy,
                checked = state.online,
                expanded = state.workStatusBusy,
                highlighted = locationGranted,
                content = { viewModel.goOnline() },
            )
        }
        state.dayCloseBanner?.let { banner ->
            item { WarningRow(banner, { viewModel.dismissDayCloseBanner() }, "Kapat", { viewModel.dismissDayCloseBanner() }) }
        }
        (state.errorMessage ?: state.speedWarningToast)?.let { message ->
            item { WarningRow(message, onAction) }
        }
        state.fetchError?.let { kind ->
            item {
                WarningRow(
                    when (kind) {
                        FiniteErrorKind.Forced -> "Oturumun sona erdi, yeniden giriş yap."
                        FiniteErrorKind.ReclaimedByCenter -> "Hesabın merkez tarafından kısıtlandı."
                        else -> "Teslimatların yüklenemedi."
                    },
                    { viewModel.fetchOrders(true) },
                    "Yenile",
                    { viewModel.fetchOrders(true) },
                )
            }
        }
        item { ThreeMetrics(state) { viewModel.setFuelSheetOpen(true) } }
        item { TargetCard(state) }
        if (state.orders.isEmpty() && state.fetchError == null) {
            item { EmptyDayNote() }
        }
        items(state.orders) { DeliveryRow(it) }
        if (state.currentPage < state.totalPages) {
            item {
                TextButton(onClick = { viewModel.loadNextPage() }, enabled = !state.loadingMore) {
                    SkText(if (state.paginationError) "Tekrar dene" else "Daha fazla", TextStyles.label, color = t.colors.accent)
                }
            }
        }
    }
    // The fuel figure's sheet: the estimate's breakdown, or what the estimate lacks.
    if (state.fuelSheetOpen) {
        YakitAciklamaSheet(state.durum.estimateCost, state.missingInputs(), state.summary?.fuel?.consumption ?: 0.0) {
            viewModel.setFuelSheetOpen(false)
        }
    }
}

/**
 * The same day without a view model: [onTakeOrder] goes online (or [onRequestPermission] first
 * asks for location), [onBanka] and [onTazmin] open the bank and compensation actions, [onBack]
 * retries the load.
 */
@Composable
fun BugunScreen(
    state: DailyState,
    locationGranted: Boolean,
    onRequestPermission: () -> Unit,
    onBack: () -> Unit,
    onTakeOrder: () -> Unit,
    onBanka: () -> Unit,
    onTazmin: () -> Unit,
) {
    val t = LocalSkTheme.current
    Column(
        modifier = Modifier.fillMaxSize().background(t.colors.background).padding(horizontal = t.sizes.screenPadding),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        TopRow(state)
        HeroSection(state)
        OnlineButton(
            enabled = !state.statusUpdating,
            checked = state.online,
            expanded = state.statusUpdating,
            highlighted = locationGranted,
            content = if (locationGranted) onTakeOrder else onRequestPermission,
        )
        state.error?.let { WarningRow(it, onBack, "Yenile", onBack) }
        ThreeMetrics(state)
        TargetCard(state)
        WarningRow("Banka bilgileri", onBanka, "Tazmin talebi", onTazmin)
    }
}

/** Greeting and the online pill. */
@Composable
fun TopRow(state: DailyState) {
    val t = LocalSkTheme.current
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SkText(state.profile?.fullName?.let { "Bugün · $it" } ?: "Bugün", TextStyles.heading, color = t.colors.textPrimary)
        StatusPill(state.online, if (state.online) 0xFF2FA35C else 0xFF8B909A)
    }
}

/** The day's net earnings in large type, and the distance driven when known. */
@Composable
fun HeroSection(state: DailyState) {
    val t = LocalSkTheme.current
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        SkText("Bugünkü kazanç", TextStyles.section, color = t.colors.textSecondary)
        SkText(TextFormats.formatCurrency(state.durum.netEarnings ?: todayEarnings(state), true), TextStyles.display, color = t.colors.textPrimary)
        state.summary?.dayConsumption?.let { SkText("${TextFormats.formatDecimal(it)} km yol", TextStyles.caption, color = t.colors.textSecondary) }
    }
}

/** Deliveries done, under way and the day's fuel estimate. */
@Composable
fun ThreeMetrics(state: DailyState) = ThreeMetrics(state) {}

/** The same; a tap on the fuel figure runs [onFuel] (the tab opens the fuel sheet). */
@Composable
fun ThreeMetrics(state: DailyState, onFuel: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        LabeledValue("Teslimat", state.orders.count { it.status == "Delivered" }.toString(), 0xFFF3F4F6)
        LabeledValue("Süren", state.orders.count { it.status in ACTIVE }.toString(), 0xFFFFC629)
        Box(Modifier.clickable(onClick = onFuel)) {
            LabeledValue("Yakıt", state.durum.estimateCost?.let { TextFormats.formatCurrency(it.fuelCost, true) } ?: "—", 0xFFF3F4F6)
        }
    }
}

/** Progress of the day's earnings towards the courier's daily goal, when one is set. */
@Composable
fun TargetCard(state: DailyState) {
    val goal = state.profile?.dailyGoalTl ?: return
    val t = LocalSkTheme.current
    val earned = todayEarnings(state)
    Column(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(t.sizes.tileRadius)).background(t.colors.surface).padding(t.sizes.cardPadding),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        SkText("Günlük hedef: ${TextFormats.formatCurrency(goal, true)}", TextStyles.label, color = t.colors.textSecondary)
        ProgressBar(if (goal.signum() > 0) earned.divide(goal, 4, java.math.RoundingMode.HALF_UP).toFloat().coerceIn(0f, 1f) else 0f)
    }
}

@Composable
fun ProgressBar(value: Float) {
    LinearProgressIndicator(progress = { value }, modifier = Modifier.fillMaxWidth().height(6.dp))
}

/** A caption over a figure drawn in [color] (ARGB). */
@Composable
fun LabeledValue(title: String, subtitle: String, color: Long) {
    val t = LocalSkTheme.current
    Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
        SkText(title, TextStyles.caption, color = t.colors.textSecondary)
        SkText(subtitle, TextStyles.figure, color = Color(color))
    }
}

/** "Çevrimiçi" / "Çevrimdışı" in a pill of [color] (ARGB). */
@Composable
fun StatusPill(enabled: Boolean, color: Long) {
    Row(
        modifier = Modifier.clip(RoundedCornerShape(50)).background(Color(color).copy(alpha = 0.16f)).padding(horizontal = 10.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Box(Modifier.size(8.dp).clip(RoundedCornerShape(50)).background(Color(color)))
        SkText(if (enabled) "Çevrimiçi" else "Çevrimdışı", TextStyles.label, color = Color(color))
    }
}

/**
 * The go-online button: [enabled] while no change is pending, [checked] when online, [expanded]
 * shows the pending spinner, [highlighted] when location may be used.
 */
@Composable
fun OnlineButton(enabled: Boolean, checked: Boolean, expanded: Boolean, highlighted: Boolean, content: () -> Unit) {
    val t = LocalSkTheme.current
    Button(
        onClick = content,
        enabled = enabled,
        modifier = Modifier.fillMaxWidth().height(t.sizes.minTouchTarget),
        colors = ButtonDefaults.buttonColors(containerColor = if (highlighted) t.colors.accent else t.colors.surface),
    ) {
        if (expanded) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
        } else {
            SkText(if (checked) "Çevrimiçisin" else "Çevrimiçi ol", TextStyles.button, color = t.colors.textPrimary)
        }
    }
}

/** A message with its action, and an optional second action. */
@Composable
fun WarningRow(firstText: String, firstAction: () -> Unit, secondText: String? = null, secondAction: (() -> Unit)? = null) {
    val t = LocalSkTheme.current
    Row(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(t.sizes.tileRadius)).background(t.colors.surface).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        TextButton(onClick = firstAction, modifier = Modifier.weight(1f)) {
            SkText(firstText, TextStyles.body, color = t.colors.textPrimary)
        }
        if (secondText != null && secondAction != null) {
            TextButton(onClick = secondAction) { SkText(secondText, TextStyles.label, color = t.colors.accent) }
        }
    }
}

/** Placeholder blocks while the day loads. */
@Composable
fun TodaySkeleton() {
    val t = LocalSkTheme.current
    Column(Modifier.fillMaxWidth().padding(t.sizes.screenPadding), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        repeat(3) {
            Box(Modifier.fillMaxWidth().height(64.dp).clip(RoundedCornerShape(t.sizes.tileRadius)).background(t.colors.surface))
        }
    }
}

@Composable
fun EmptyDayNote() {
    val t = LocalSkTheme.current
    SkText("Bugün henüz teslimatın yok.", TextStyles.body, color = t.colors.textSecondary)
}

@Composable
private fun DeliveryRow(delivery: CourierDeliveryDto) {
    val t = LocalSkTheme.current
    Row(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(t.sizes.tileRadius)).background(t.colors.surface).padding(12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        SkText(STATUS_LABELS[delivery.status] ?: delivery.status, TextStyles.body, color = t.colors.textPrimary)
        SkText(delivery.courierEarning?.let { TextFormats.formatCurrencyValue(it) } ?: "—", TextStyles.numeric, color = t.colors.textPrimary)
    }
}

private val ACTIVE = setOf("Accepted", "Assigned", "PickedUp", "InTransit")

private val STATUS_LABELS = mapOf(
    "Pending" to "Bekliyor", "Accepted" to "Kabul edildi", "Assigned" to "Atandı", "PickedUp" to "Alındı",
    "InTransit" to "Yolda", "Delivered" to "Teslim edildi", "Cancelled" to "İptal",
)

/** Earnings of the list's delivered orders of today (Istanbul's day). */
private fun todayEarnings(state: DailyState): BigDecimal = CourierRepository.todayEarnings(state.orders)

/** What the fuel estimate lacks: a distance above zero or the litre price. */
private fun DailyState.missingInputs(): List<MissingInput> = listOfNotNull(
    MissingInput.DISTANCE.takeIf { (summary?.dayConsumption ?: 0.0) <= 0.0 },
    MissingInput.PRICE.takeIf { summary?.fuel?.pricePerLiterTl == null },
)
