/*
 * Builds the customer's shipments screen with Jetpack Compose. A10GonderilerimIcerik reads its
 * state from the Hilt view model, reports connectivity changes to it and triggers one load. It
 * then stacks an offline banner, the top bar, the tab strip and an optional inline error row, and
 * passes the list area to OrdersContent behind a skeleton gate. ShipmentCard draws a single order,
 * and TabStrip draws one cell for each OrderTab entry. OrderRow and MyShipmentsContent only
 * forward their arguments, and MyShipmentsContent substitutes a plain Modifier and a Hilt view
 * model when it is given nulls.
 */
package app.delivery

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.support.collectAsUiState
import app.status.isDone
import app.status.statusLabel
import app.theme.Dimens2
import app.theme.LocalSkTheme
import app.theme.SkText
import app.theme.SkType
import app.theme.TextFormats
import app.theme.skKart as cardSurface
import app.theme.skEkranZemini as screenBackground
import app.ui.components.ErrorMode
import app.ui.components.ErrorState
import app.ui.components.OfflineBanner
import app.ui.components.SkeletonGate
import app.ui.components.rememberOnline
import app.ui.interaction.buttonSurface
import app.ui.interaction.tappable
import app.delivery.customerTopBar as CustomerTopBar
import com.fentazo.sadecekurye.musteri.A10GonderilerimViewModel
import com.fentazo.sadecekurye.musteri.MusteriAkisKoordinatoru
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Screen body. Tab selection and error dismissal go straight to view-model methods, while the
 * navigation callbacks and the coordinator are only forwarded to OrdersContent.
 */
@Composable
fun A10GonderilerimIcerik(
    koordinator: MusteriAkisKoordinatoru,
    onGeri: () -> Unit,
    onSiparisAc: (String) -> Unit,
    onTekrarla: () -> Unit,
    onYeniGonderi: () -> Unit,
    modifier: Modifier = Modifier,
    model: A10GonderilerimViewModel = androidx.hilt.navigation.compose.hiltViewModel()
) {
    // Because this is a `by` delegate, each read of state.tab, state.loading and the other fields
    // takes the current value during recomposition.
    val state by model.uiState.collectAsUiState()
    val online = rememberOnline()
    // Bağlantı durumu değiştikçe ViewModel'e bildirilir
    LaunchedEffect(online) { model.baglantiDegisti(online) }
    // Keyed on Unit, this runs once each time the composable enters composition. Recompositions do
    // not repeat the load.
    LaunchedEffect(Unit) { model.yukle() }
    Column(
        modifier = modifier
            .fillMaxSize()
            .screenBackground()
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        // The banner receives the same online value that is reported to the model, so the two stay
        // consistent.
        OfflineBanner(online = online)
        CustomerTopBar(title = "Gönderilerim", onBack = onGeri)
        TabStrip(
            tab = state.tab,
            onTab = model::sekmeSec,
            modifier = Modifier.padding(horizontal = Dimens2.screenHorizontal)
        )
        Spacer(Modifier.height(Dimens2.sectionGap))
        // Copying the value to a local is required for the null check below to smart-cast, because
        // a delegated property cannot be smart-cast.
        val repeatError = state.repeatError
        if (repeatError != null) {
            // Positional arguments: the inline (Satir) error mode, with model::tekrarHatasiniKapat
            // as the dismiss action.
            ErrorState(
                repeatError,
                Modifier.padding(horizontal = Dimens2.screenHorizontal),
                ErrorMode.Satir,
                model::tekrarHatasiniKapat
            )
            Spacer(Modifier.height(Dimens2.sectionGap))
        }
        // The gate's loading flag is true only while loading with no rows. For example, a reload
        // with 5 rows already present gives true && false = false, so the existing list stays in
        // place.
        SkeletonGate(
            loading = state.loading && state.rows.isEmpty(),
            modifier = Modifier.fillMaxSize()
        ) {
            OrdersContent(state, model, onSiparisAc, onTekrarla, koordinator, onYeniGonderi)
        }
    }
}

/**
 * Order card. A tap anywhere opens the order, and unfinished orders also get a repeat button whose
 * behaviour depends on enabled.
 */
@Composable
fun ShipmentCard(
    line: OrderLine,
    enabled: Boolean,
    onOpen: () -> Unit,
    onTekrarla: () -> Unit,
    modifier: Modifier
) {
    val st = LocalSkTheme.current
    val c = st.colors
    // The whole card is one tap target, and the route text "from → to" serves as its content
    // description.
    val tap = tappable(
        modifier = modifier.fillMaxWidth(),
        haptic = false,
        onClick = onOpen,
        cd = "${line.from} → ${line.to}"
    ).cardSurface(st)
    Column(modifier = tap, verticalArrangement = Arrangement.spacedBy(Dimens2.small)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Dimens2.small)
        ) {
            // An 8dp status dot that uses the accent colour when the status counts as done and the
            // muted colour otherwise.
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .background(
                        if (line.status.isDone()) c.accent else c.muted,
                        CircleShape
                    )
            )
            SkText(
                text = statusLabel(line.status),
                style = SkType.bodyStrong,
                color = c.textPrimary,
                modifier = Modifier.weight(1f)
            )
            // The order code is trimmed and upper-cased with TextFormats.locale, so " ab12 " is
            // shown as "AB12".
            SkText(
                text = line.code.trim().uppercase(TextFormats.locale),
                style = SkType.caption,
                color = c.textSecondary
            )
        }
        // Güzergâh
        SkText(
            text = "${line.from} → ${line.to}",
            style = SkType.body,
            color = c.textPrimary,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
        // Tarih · ücret satırı
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Dimens2.small)
        ) {
            // Both the creation instant and today's date use the system zone. An instant from
            // today gives "Bugün " plus the time, one from yesterday gives "Dün " plus the time,
            // an earlier date in the same year gives day and month, and anything else gives the
            // full date. A null createdAt gives null.
            val tarihYazi = line.createdAt?.let { instant ->
                val ldt = LocalDateTime.ofInstant(instant, ZoneId.systemDefault())
                val today = LocalDate.now(ZoneId.systemDefault())
                val gun = ldt.toLocalDate()
                when {
                    gun == today -> "Bugün ${TextFormats.timeFormatter.format(ldt)}"
                    gun == today.minusDays(1) -> "Dün ${TextFormats.timeFormatter.format(ldt)}"
                    ldt.year == today.year -> TextFormats.dayMonthFormatter.format(ldt)
                    else -> TextFormats.dateFormatter.format(ldt)
                }
            }
            // A null amount gives null, which removes the price part of the line.
            val ucretYazi = line.amount?.let { TextFormats.formatCurrency(it, true) }
            // Nulls are dropped before joining: with both parts the result is "date · price", with
            // one part it is just that part, and with neither it is an empty string.
            val ustBilgi = listOfNotNull(tarihYazi, ucretYazi).joinToString(" · ")
            SkText(
                text = ustBilgi,
                style = SkType.bodyStrong,
                color = c.textSecondary,
                modifier = Modifier.weight(1f)
            )
            if (!line.status.isDone()) {
                // Hazırlanırken tekrar dokunuşları yok sayılır
                val tekrarla = remember(enabled, onTekrarla) { { if (!enabled) onTekrarla() } }
                Box(
                    modifier = tappable(
                        modifier = Modifier.buttonSurface(st),
                        haptic = false,
                        onClick = tekrarla,
                        cd = "Tekrarla"
                    ).padding(horizontal = Dimens2.small),
                    contentAlignment = Alignment.Center
                ) {
                    // With enabled set, the button shows the muted "Hazırlanıyor…" text; otherwise
                    // it shows "Tekrarla" in the accent colour.
                    SkText(
                        text = if (enabled) "Hazırlanıyor…" else "Tekrarla",
                        style = SkType.label,
                        color = if (enabled) c.muted else c.accent
                    )
                }
            } else {
                // Done orders show a decorative chevron with no description and no click handler
                // of its own, so taps fall through to the card's onOpen.
                Icon(
                    imageVector = Icons.Outlined.ChevronRight,
                    contentDescription = null,
                    modifier = Modifier.size(Dimens2.icon),
                    tint = c.muted
                )
            }
        }
    }
}

// ── Sekmeler ─────────────────────────────────────────────────────────────────

@Composable
fun TabStrip(tab: OrderTab, onTab: (OrderTab) -> Unit, modifier: Modifier) {
    // Tab bar. Each cell compares its own entry with the selected tab and, when tapped, reports
    // that entry through onTab.
    val st = LocalSkTheme.current
    val c = st.colors
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dimens2.small),
        verticalAlignment = Alignment.Top
    ) {
        // Cells appear in the enum's declaration order, and weight(1f) on each gives them equal
        // widths.
        OrderTab.entries.forEach { t ->
            val secili = t == tab
            val zemin = Modifier
                .weight(1f)
                .heightIn(min = st.sizes.minHeight)
                .background(
                    if (secili) c.tabSelected else c.tabBackground,
                    RoundedCornerShape(st.sizes.cornerRadius)
                )
            val hucre = tappable(
                modifier = zemin,
                haptic = false,
                onClick = remember(onTab, t) { { onTab(t) } },
                cd = t.label
            )
            Box(
                modifier = hucre.padding(vertical = Dimens2.small),
                contentAlignment = Alignment.Center
            ) {
                // The selected cell uses the label style with the primary colour, and the others
                // use the body style with the secondary colour.
                SkText(
                    text = t.label,
                    style = if (secili) SkType.label else SkType.body,
                    color = if (secili) c.textPrimary else c.textSecondary
                )
            }
        }
    }
}

/** One order's card in the list: [ShipmentCard], marked while it is being sent again. */
@Composable
fun OrderRow(order: OrderLine, isCurrentTab: Boolean, onClick: () -> Unit, onAction: () -> Unit, modifier: Modifier) =
    ShipmentCard(order, isCurrentTab, onClick, onAction, modifier)

/** "My shipments" (`musteri/siparislerim`), as the flow's graph calls it. */
@Composable
fun MyShipmentsContent(
    koordinator: MusteriAkisKoordinatoru,
    onGeri: () -> Unit,
    onSiparisAc: (String) -> Unit,
    onTekrarla: () -> Unit,
    onYeniGonderi: () -> Unit,
    modifier: Modifier?,
    model: A10GonderilerimViewModel?,
) = A10GonderilerimIcerik(koordinator, onGeri, onSiparisAc, onTekrarla, onYeniGonderi, modifier ?: Modifier, model ?: hiltViewModel())
