/*
 * Renders the payment step of the order flow in Compose. A6OdemeIcerik collects the view model's
 * UI state and pushes connectivity and the order summary into the model. With no quote it shows an
 * empty state; otherwise it shows a scrolling column of total, breakdown and payment-method cards
 * above an order button. Those cards read the estimate from the state, and a skeleton layout
 * stands in while the first estimate loads. A created order is passed out through onSiparisOlustu
 * and then cleared in the model, so the same order is not reported again.
 */
@file:JvmName("CheckoutScreenKt")

package app.delivery

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CreditCardOff
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.fentazo.sadecekurye.musteri.A6OdemeViewModel
import app.ui.components.EmptyStateIcon as EmptyIcon
import app.ui.components.EmptyState
import app.ui.components.SKBosDurumIcerigi as EmptyStateSpec
import app.ui.components.ErrorState
import app.ui.components.ErrorMode as ErrorStyle
import app.ui.components.OfflineBanner
import app.ui.components.SkeletonBox
import app.ui.components.SkeletonGate as SkeletonCrossfade
import app.ui.components.rememberOnline
import app.ui.components.SKRoadStripeAyirici as roadStripeDivider
import app.theme.LocalSkTheme
import app.theme.Dimens2 as SkSpacing
import app.theme.SkText
import app.theme.Theme as SkTheme
import app.theme.TextStyles as SkTypography
import app.theme.skKart as card
import app.theme.formatCurrency
import app.theme.skEkranZemini as screenBackground
import java.math.BigDecimal
import app.ui.motion.appearAnimation as entrance
import app.ui.motion.appearAnimation as staggeredEntrance
import app.ui.motion.AnimatedNumber
import app.delivery.customerTopBar as SkTopBar

/**
 * Builds the line items from ui.estimate. Base and distance fares are listed whenever an estimate
 * exists, while surge, window discount and insurance appear only when nonzero. A null estimate
 * yields no rows and a "—" total.
 */
@Composable
fun A6KirilimKarti(ui: EstimateState, theme: SkTheme) {
    val colors = theme.colors
    Column(
        Modifier.fillMaxWidth().card(theme).entrance(delayMillis = 40),
        verticalArrangement = Arrangement.spacedBy(SkSpacing.sm),
    ) {
        SkText("FİYAT KIRILIMI", style = SkTypography.label, color = colors.textSecondary)
        val rows = ui.estimate?.let {
            buildList {
                add(BreakdownRow(key = "base", title = "Taban ücret", amount = it.baseFare))
                add(BreakdownRow(key = "distance", title = "Mesafe ücreti", amount = it.distanceFare))
                // The check is an exact double comparison, so a tiny nonzero value such as 0.001
                // still produces its own row.
                if (it.surgeAdjustment != 0.0) add(BreakdownRow(key = "surge", title = "Yoğunluk farkı", amount = it.surgeAdjustment))
                if (it.windowDiscount != 0.0) add(BreakdownRow(key = "window", title = "Zaman penceresi indirimi", amount = it.windowDiscount))
                if (it.insurancePremium != 0.00) add(BreakdownRow(key = "insurance", title = "Sigorta primi", amount = it.insurancePremium))
            }
        } ?: emptyList()
        rows.forEachIndexed { index, row ->
            Row(Modifier.fillMaxWidth().staggeredEntrance(index), verticalAlignment = Alignment.CenterVertically) {
                SkText(row.title, style = SkTypography.body, modifier = Modifier.weight(1f), color = colors.textSecondary)
                // Negative amounts, for example a window discount of -15.0, are tinted with the
                // success color; zero and positive amounts use the primary text color.
                SkText(
                    text = row.amount.toBigDecimal().formatCurrency(true),
                    style = SkTypography.body.numeric(),
                    color = if (row.amount < 0.0) colors.success else colors.textPrimary,
                )
            }
        }
        roadStripeDivider(top = SkSpacing.sm, bottom = SkSpacing.sm)
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            SkText("Toplam", style = SkTypography.bodyStrong, modifier = Modifier.weight(1f), color = colors.textPrimary)
            // The total comes straight from estimate.price rather than being summed from the rows
            // above, and it goes through BigDecimal before formatting like the row amounts do.
            SkText(ui.estimate?.price?.toBigDecimal()?.formatCurrency(true) ?: "—",
                style = SkTypography.bodyStrong.numeric(), color = colors.textPrimary)
        }
    }
}

/**
 * Shows the total as an animated number, with a small spinner beside the label while totalChanged
 * is true. The only caller passes ui.refreshing here, so the spinner marks an estimate refresh,
 * not a change in the value itself.
 */
@Composable
fun A6ToplamKarti(totalText: BigDecimal, totalChanged: Boolean, theme: SkTheme) {
    val colors = theme.colors
    Column(
        Modifier.fillMaxWidth().card(theme).entrance(),
        verticalArrangement = Arrangement.spacedBy(SkSpacing.xs),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            SkText("Toplam", style = SkTypography.label, modifier = Modifier.weight(1f), color = colors.textSecondary)
            AnimatedVisibility(visible = totalChanged) {
                CircularProgressIndicator(
                    modifier = Modifier.size(14.dp),
                    color = colors.textSecondary,
                    strokeWidth = 2.dp,
                )
            }
        }
        // Toplam tutar belirgin sayısal efektle değişsin.
        AnimatedNumber(
            value = totalText,
            style = SkTypography.display.numeric(),
            color = colors.textPrimary,
            semanticsText = "Toplam",
        )
    }
}

/**
 * A fixed notice card that reads no state. It tells the user that in-app payment is not open and
 * that nothing is charged at this step. The warning-tinted border and icon set it apart from the
 * other cards.
 */
@Composable
fun A6OdemeYontemi(theme: SkTheme) {
    val colors = theme.colors
    val corner = theme.dimens.cornerRadius
    Column(
        Modifier.fillMaxWidth().entrance(delayMillis = 80),
        verticalArrangement = Arrangement.spacedBy(SkSpacing.sm),
    ) {
        SkText("ÖDEME YÖNTEMİ", style = SkTypography.label, color = colors.textSecondary)
        Row(
            Modifier.fillMaxWidth()
                .background(colors.surface, RoundedCornerShape(corner))
                .border(1.dp, colors.warning.copy(alpha = 0.35f), RoundedCornerShape(corner))
                .padding(SkSpacing.lg),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(SkSpacing.md),
        ) {
            Icon(
                imageVector = Icons.Outlined.CreditCardOff,
                contentDescription = null,
                tint = colors.warning,
                modifier = Modifier.size(20.dp),
            )
            Column(verticalArrangement = Arrangement.spacedBy(SkSpacing.xs)) {
                SkText("Uygulama içi ödeme henüz açık değil.", style = SkTypography.bodyStrong, color = colors.textPrimary)
                SkText(
                    "Ödeme altyapısı bağlanana kadar bu adımda tahsilat yapılmıyor. Gönderinizi şimdi oluşturabilirsiniz; ücret bilgisi yukarıdaki tutardır.",
                    style = SkTypography.bodySmall,
                    color = colors.textSecondary,
                )
            }
        }
    }
}

/**
 * onGeri serves the top bar's back arrow, while onBack serves only the empty state's "Başa dön"
 * action. When model is null, a Hilt view model scoped to the nearest ViewModelStoreOwner is used
 * instead.
 */
@Composable
fun A6OdemeIcerik(
    summary: OrderSummaryState?,
    modifier: Modifier?,
    onGeri: () -> Unit,
    onBack: () -> Unit,
    onSiparisOlustu: (OrderResult) -> Unit,
    model: A6OdemeViewModel?,
) {
    // Java callers pass null for the two optional parameters; without a draft there is no summary.
    val modifier = modifier ?: Modifier
    val model = model ?: hiltViewModel()
    val ui by model.uiState.collectAsState()
    val theme = LocalSkTheme.current
    val online = rememberOnline()
    // Keyed on the online flag, so each connectivity change restarts the effect and
    // model.paymentEnabled always holds the latest value.
    LaunchedEffect(online) { model.paymentEnabled = online }
    // Keyed on summary, so each new summary triggers model.refresh. A null summary skips the
    // refresh and leaves whatever state the model already has.
    LaunchedEffect(summary) { summary?.let { model.refresh(it) } }
    // Oluşan siparişi bir kez üst ekrana bildir.
    LaunchedEffect(ui.createdOrder) {
        ui.createdOrder?.let { created ->
            onSiparisOlustu(created)
            // Clearing the order after the callback sets the key back to null. If the screen later
            // re-enters composition, the same order is not delivered to onSiparisOlustu a second
            // time.
            model.consumeCreatedOrder()
        }
    }

    // The status bar, navigation bar and IME insets are applied to the outer column. This keeps
    // the banner, top bar and button clear of system UI and of the keyboard.
    Column(
        modifier = modifier.fillMaxSize().screenBackground(theme)
            .statusBarsPadding().navigationBarsPadding().imePadding(),
    ) {
        OfflineBanner(online = online)
        SkTopBar(title = "Ödeme", onBack = onGeri)
        // Without a quote, none of the estimate cards or the order button are composed. The
        // remaining height goes to a centered empty state.
        if (ui.quote == null) {
            Box(
                Modifier.weight(1f).fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                EmptyState(
                    EmptyStateSpec(
                        icon = EmptyIcon.Paket,
                        title = "Ödeme için fiyat teklifi gerekiyor.",
                        message = "Adres ve paket bilgisini tamamladığınızda tutarı hemen gösteririz.",
                        actionText = "Başa dön",
                    ),
                    onAction = onBack,
                )
            }
        } else {
            Column(
                Modifier.weight(1f).fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = theme.dimens.screenPadding),
                verticalArrangement = Arrangement.spacedBy(SkSpacing.lg),
            ) {
                Spacer(Modifier.height(SkSpacing.xs))
                // The skeleton appears only while the first estimate is loading, that is, while
                // refreshing with no estimate yet. Later refreshes keep the real cards on screen,
                // and only the spinner in the total card signals loading.
                SkeletonCrossfade(
                    loading = ui.refreshing && ui.estimate == null,
                    skeleton = { A6Iskeleti() },
                ) {
                    Column(verticalArrangement = Arrangement.spacedBy(SkSpacing.lg)) {
                        // A missing estimate shows a total of zero. BigDecimal.valueOf converts
                        // the double price through its string form before it is animated.
                        A6ToplamKarti(
                            ui.estimate?.let { BigDecimal.valueOf(it.price) } ?: BigDecimal.ZERO,
                            ui.refreshing,
                            theme,
                        )
                        A6KirilimKarti(ui, theme)
                        A6OdemeYontemi(theme)
                    }
                }
                // Errors are shown inline under the cards. A retry action is offered only when the
                // error is retryable; otherwise onRetry is null.
                ui.errorType?.let { error ->
                    ErrorState(
                        error,
                        mode = ErrorStyle.Satir,
                        onRetry = if (error.retryable) model::tekrarDene else null,
                    )
                }
                // The button stays disabled until an estimate exists and while an order is being
                // created. During creation it switches to a progress label and loading state.
                SkPrimaryButton(
                    text = if (ui.creating) {
                        "Oluşturuluyor…"
                    } else {
                        ui.estimate?.let { BigDecimal.valueOf(it.price) }
                        "Siparişi oluştur"
                    },
                    onClick = model::siparisiOlustur,
                    modifier = Modifier.entrance(delayMillis = 120),
                    enabled = ui.quote != null && !ui.creating && ui.estimate != null,
                    loading = ui.creating,
                )
                SkText(
                    "Sipariş oluşunca yakındaki kuryelere bildirim gider.",
                    style = SkTypography.caption,
                    color = theme.colors.textTertiary,
                    modifier = Modifier.fillMaxWidth(),
                )
                Spacer(Modifier.height(SkSpacing.xxl))
            }
        }
    }
}

/**
 * Placeholder that mirrors the real layout: a card with a short label bar and a taller number bar
 * like the total card, then a card with three line bars standing in for breakdown rows.
 */
@Composable
fun A6Iskeleti() {
    val theme = LocalSkTheme.current
    Column(verticalArrangement = Arrangement.spacedBy(SkSpacing.lg)) {
        Column(
            Modifier.fillMaxWidth().card(theme),
            verticalArrangement = Arrangement.spacedBy(SkSpacing.sm),
        ) {
            SkeletonBox(width = 80.dp, height = 12.dp)
            SkeletonBox(width = 160.dp, height = 30.dp)
        }
        Column(
            Modifier.fillMaxWidth().card(theme),
            verticalArrangement = Arrangement.spacedBy(SkSpacing.md),
        ) {
            repeat(3) { SkeletonBox(height = 14.dp) }
        }
    }
}
