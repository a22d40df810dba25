/*
 * Draws the Compose screen shown while an order waits for a courier, driven entirely by the view
 * model's uiState, which is collected once at the top and passed down as a SearchState. Side
 * effects push connectivity into the view model, start the initial load for the order, and hand
 * control to onKuryeAtandi once the phase reports an assignment. The body picks one of three empty
 * states or the live search content, which stacks a pulse, status texts, elapsed time, a two-stop
 * route card, an error row and a cancel button. A confirmation dialog overlays everything while
 * showCancelDialog is set. SearchingScreen resolves its nullable arguments to defaults before
 * delegating to A7AraniyorIcerik.
 */
package app.delivery

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme.Dimens
import app.theme.SkText
import app.theme.SkyHolders
import app.theme.SkyTypography
import app.theme.formatDuration
import app.theme.skEkranZemini as screenBackground
import app.theme.skKart as skyCard
import app.ui.motion.appearAnimation as entranceAnimation
import app.ui.components.SKBosDurumIcerigi as EmptyShipmentState
import app.ui.components.EmptyStateIcon
import app.ui.components.ErrorMode
import app.ui.components.OfflineBanner
import app.ui.components.Orientation
import app.ui.components.SKRoadStripe as RoadStripe
import app.ui.components.EmptyState as SkEmptyState
import app.ui.components.ErrorState as SkError
import app.ui.components.SkeletonBox as SkSkeleton
import app.ui.components.SkTextButton
import app.ui.components.rememberOnline
import app.ui.motion.LocalReduceMotion
import com.fentazo.sadecekurye.musteri.A7AraniyorViewModel
import app.delivery.customerTopBar as SkTopBar

/**
 * A7 Kurye Aranıyor ekranı: arama durumu, rota kartı, iptal akışı ve iptal
 * onay diyaloğu. Sipariş bulunamadığında, iptal edildiğinde veya kurye
 * bulunamadığında boş durum gösterilir.
 */
@Composable
fun A7AraniyorIcerik(
    orderId: String,
    modifier: Modifier = Modifier,
    trackingNo: String?,
    onKuryeAtandi: (String, String?) -> Unit,
    onYeniGonderi: () -> Unit,
    onBasaDon: () -> Unit = onYeniGonderi,
    viewModel: A7AraniyorViewModel = androidx.hilt.navigation.compose.hiltViewModel(),
) {
    // collectAsState recomposes this function on every emission, so every branch below always
    // reflects the latest SearchState snapshot.
    val state by viewModel.uiState.collectAsState()
    val skyHolders = app.theme.ProvideSkyHolders.current
    // online is remembered connectivity state, and the effect below reruns only when its value
    // flips.
    val online = rememberOnline()

    // Bağlantı durumunu ViewModel'e bildir.
    LaunchedEffect(online) { viewModel.setOnline(online) }

    // Keyed on orderId and trackingNo, so a change to either disposes the old effect, calling
    // resetErrorState, and then calls loadInitial again with the new pair; leaving the screen also
    // runs onDispose.
    DisposableEffect(orderId, trackingNo) {
        viewModel.loadInitial(orderId, trackingNo)
        onDispose { viewModel.resetErrorState() }
    }

    // Atama oldu → canlı takibe geçiş.
    LaunchedEffect(state.phase) {
        // Runs only when phase changes, not on every recomposition, so the callback fires once per
        // transition into KuryeAtandi; trackingNo is read from the snapshot current at that
        // change.
        if (state.phase == SearchPhase.KuryeAtandi) onKuryeAtandi(orderId, state.trackingNo)
    }

    // The inset paddings stack, so content stays clear of the status bar, navigation bar and
    // keyboard, with the background drawn underneath all of them.
    Column(
        modifier = modifier
            .fillMaxSize()
            .screenBackground(skyHolders)
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding(),
    ) {
        // The banner receives the same online value that is reported to the view model, so what it
        // shows and the view model's flag come from one source.
        OfflineBanner(online = online)
        // onBack is null, so the top bar offers no back action on this screen.
        SkTopBar(title = "Kurye aranıyor", onBack = null)

        // weight(1f) gives the scrolling column all height left under the banner and top bar, and
        // verticalScroll lets the content overflow that height.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = skyHolders.spacing.screenPadding),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacingContent),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Branch order matters: orderNotFound wins over any phase, and every phase not matched
            // here, including KuryeAtandi, falls through to the search content, which stays drawn
            // while the navigation callback runs.
            when {
                state.orderNotFound -> {
                    // The large spacer pushes each empty state down from the top bar; the same
                    // spacer repeats in the other two empty branches.
                    Spacer(Modifier.height(Dimens.spacingLarge))
                    SkEmptyState(
                        item = EmptyShipmentState(
                            icon = EmptyStateIcon.Paket,
                            title = "Siparişinizi bulamadık.",
                            hint = "Gönderilerim ekranından durumunu görebilirsiniz.",
                            action = "Başa dön",
                        ),
                        onAction = onBasaDon,
                    )
                }

                // A cancelled order replaces the search content with an empty state whose action
                // starts a new shipment through onYeniGonderi.
                state.phase == SearchPhase.IptalEdildi -> {
                    Spacer(Modifier.height(Dimens.spacingLarge))
                    SkEmptyState(
                        item = EmptyShipmentState(
                            icon = EmptyStateIcon.Paket,
                            title = "Sipariş iptal edildi.",
                            hint = "Dilediğiniz zaman yeni bir gönderi oluşturabilirsiniz.",
                            action = "Yeni gönderi",
                        ),
                        onAction = onYeniGonderi,
                    )
                }

                // This branch's action label reads retry, yet it is wired to onYeniGonderi, the
                // same callback as the cancelled branch.
                state.phase == SearchPhase.Bulunamadi -> {
                    Spacer(Modifier.height(Dimens.spacingLarge))
                    SkEmptyState(
                        item = EmptyShipmentState(
                            icon = EmptyStateIcon.Rota,
                            title = "Şu an uygun kurye bulunamadı.",
                            hint = "Birazdan tekrar deneyebilirsiniz.",
                            action = "Tekrar dene",
                        ),
                        onAction = onYeniGonderi,
                    )
                }

                else -> A7Aranan(state = state, viewModel = viewModel, skyHolders = skyHolders)
            }

            // Trailing spacer appended after whichever branch rendered, keeping space at the
            // bottom of the scroll area.
            Spacer(Modifier.height(Dimens.spacingSmall))
        }
    }

    // İptal onay diyaloğu.
    if (state.showCancelDialog) {
        // Declared outside the Column so the dialog overlays the whole screen; tapping outside,
        // pressing back and the dismiss button all call iptalVazgec, and only the confirm button
        // calls iptalOnayla.
        AlertDialog(
            onDismissRequest = viewModel::iptalVazgec,
            confirmButton = {
                SkTextButton(
                    label = "Siparişi iptal et",
                    onClick = viewModel::iptalOnayla,
                    enabled = true,
                    color = skyHolders.colors.error,
                )
            },
            dismissButton = {
                SkTextButton(
                    label = "Geri dön",
                    onClick = viewModel::iptalVazgec,
                    enabled = true,
                    color = skyHolders.colors.onSurface,
                )
            },
            title = {
                SkText(
                    text = "Sipariş iptal edilsin mi?",
                    style = SkyTypography.titleSmall,
                    color = skyHolders.colors.onSurface,
                )
            },
            text = {
                SkText(
                    text = "Bu aşamada iptal ücretsizdir.",
                    style = SkyTypography.bodyMedium,
                    color = skyHolders.colors.onSurface2,
                )
            },
            containerColor = skyHolders.colors.surface,
        )
    }
}

/**
 * Arama sürerken gösterilen içerik: nabız, durum metinleri, geçen süre,
 * rota kartı, hata satırı ve iptal düğmesi.
 */
@Composable
fun A7Aranan(
    state: SearchState,
    viewModel: A7AraniyorViewModel,
    skyHolders: SkyHolders,
) {
    // Colors are read once from the holders passed in, so this content uses the same theme
    // instance as its parent.
    val colors = skyHolders.colors

    // 30 dakikayı aşınca sakinleştirici metinler gösterilir.
    val zamanAsimi = state.elapsedSeconds >= 30 * 60
    // zamanAsimi switches at exactly 1800 seconds: 1799 still shows the notification text, 1800
    // shows the not-found-yet text, and the subtitle below switches on the same flag.
    val phaseText = if (zamanAsimi) {
        "Şu ana kadar uygun kurye bulunamadı."
    } else {
        "Yakındaki kuryelere bildirim gönderildi"
    }

    Spacer(Modifier.height(Dimens.spacingXl))

    // The pulse runs only while searching and no cancellation is in flight, so a pending cancel
    // freezes it even though the phase is still Araniyor.
    val pulseActive =
        state.phase == SearchPhase.Araniyor && !state.isCancelling
    A7Nabiz(active = pulseActive, skyHolders = skyHolders)

    Spacer(Modifier.height(Dimens.spacingMedium))

    // The three texts use entrance delays of 0, 40 and 80 ms, and the route card uses 120 ms, so
    // they appear in a stagger from top to bottom.
    SkText(
        text = phaseText,
        style = SkyTypography.titleSmall,
        color = colors.onSurface,
        textAlign = TextAlign.Center,
        modifier = Modifier.entranceAnimation(),
    )

    SkText(
        text = if (zamanAsimi) {
            "Aramaya devam ediyoruz. Beklemek istemezseniz siparişi " +
                "ücretsiz iptal edebilirsiniz."
        } else {
            "Genellikle 2-4 dakika sürer"
        },
        style = SkyTypography.bodyMedium,
        color = colors.onSurface2,
        textAlign = TextAlign.Center,
        modifier = Modifier.entranceAnimation(delayMillis = 40),
    )

    // Elapsed time comes from state.elapsedSeconds, so it advances only when the view model emits
    // a new value.
    SkText(
        text = formatDuration(state.elapsedSeconds),
        style = SkyTypography.labelMedium,
        color = colors.onSurface2,
        modifier = Modifier.entranceAnimation(delayMillis = 80),
    )

    Spacer(Modifier.height(Dimens.spacingMedium))

    // The route card receives the whole state because it needs the loading flag, both addresses
    // and the tracking number.
    A7RotaKarti(state = state, skyHolders = skyHolders)

    // Hata satırı; "Tekrar dene" yalnız tekrar denenebilir hatalarda sunulur.
    val error = state.error
    // Copying state.error into a local lets the null check smart-cast it for the calls below.
    if (error != null) {
        // Passing null as onRetry for non-retryable errors means the row is shown without a retry
        // action.
        SkError(
            type = error,
            mode = ErrorMode.Satir,
            onRetry = if (error.isRetryable) viewModel::tekrarDene else null,
        )
    }

    Spacer(Modifier.height(Dimens.spacingMedium))

    // The label switches to the in-progress text while isCancelling is true, matching the disabled
    // state set below.
    val cancelLabel =
        if (state.isCancelling) "İptal ediliyor…" else "Siparişi iptal et"
    // Enabled under the same condition as the pulse, so the button cannot be pressed again while a
    // cancel is pending or after the phase has left Araniyor; a press calls iptalIste.
    SkTextButton(
        label = cancelLabel,
        onClick = viewModel::iptalIste,
        enabled = state.phase == SearchPhase.Araniyor && !state.isCancelling,
        color = colors.error,
    )

    // Static footer with the same wording as the dialog body.
    SkText(
        text = "Bu aşamada iptal ücretsizdir.",
        style = SkyTypography.labelSmall,
        color = colors.outline,
        textAlign = TextAlign.Center,
    )
}

/**
 * A7 nabız göstergesi. Aktif fazda 800ms döngüyle 0.75→1.15 ölçeklenir;
 * reduceMotion açıkken veya faz aktif değilken durağan kalır.
 */
@Composable
fun A7Nabiz(active: Boolean, skyHolders: SkyHolders) {
    val colors = skyHolders.colors
    // Reduce motion overrides active, so the ring stays at its resting size even while searching.
    val pulseOn = active && !LocalReduceMotion.current
    // The infinite transition lives inside the branch, so turning the pulse off drops it from
    // composition and turning it back on restarts it from 0.75.
    val scale = if (pulseOn) {
        val transition = rememberInfiniteTransition(label = "a7Nabiz")
        // RepeatMode.Reverse makes each 800 ms tween run 0.75 to 1.15 and then back, so one full
        // breath takes 1600 ms.
        val value by transition.animateFloat(
            initialValue = 0.75f,
            targetValue = 1.15f,
            animationSpec = infiniteRepeatable(
                tween(durationMillis = 800),
                repeatMode = RepeatMode.Reverse,
            ),
            label = "a7NabizOran",
        )
        value
    } else {
        // Scale 1 keeps the outer ring at its 112dp layout size when not pulsing.
        1f
    }

    // clearAndSetSemantics with an empty block removes the decorative pulse and its children from
    // the accessibility tree.
    Box(
        modifier = Modifier
            .size(120.dp)
            .clearAndSetSemantics {},
        contentAlignment = Alignment.Center,
    ) {
        // Scaling inside graphicsLayer changes only drawing, not layout: at 1.15 the 112dp ring
        // draws about 128.8dp wide, past the 120dp box, without moving neighbours; at 0.75 it
        // draws 84dp.
        Box(
            modifier = Modifier
                .size(112.dp)
                .graphicsLayer {
                    scaleX = scale
                    scaleY = scale
                }
                .background(colors.accentPrimary, CircleShape),
        )
        // Declared after the ring, so this unscaled 56dp disc draws on top as the fixed centre.
        Box(
            modifier = Modifier
                .size(56.dp)
                .background(colors.accentPrimary, CircleShape),
        )
    }
}

/**
 * Durak satırı — 12dp nokta + adres; aktif nokta dolu, hedef içi boş (kontur).
 */
@Composable
fun A7NoktaSatiri(
    active: Boolean,
    text: String,
    skyHolders: SkyHolders,
) {
    val colors = skyHolders.colors

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacingXs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 12dp slot holding a 10dp dot keeps the filled and outlined variants the same width, so
        // the addresses line up.
        Box(modifier = Modifier.size(12.dp), contentAlignment = Alignment.Center) {
            if (active) {
                Box(
                    modifier = Modifier
                        .size(10.dp)
                        .background(colors.onSurface, CircleShape),
                )
            } else {
                Box(
                    modifier = Modifier
                        .size(10.dp)
                        .border(1.5.dp, colors.onSurface, CircleShape),
                )
            }
        }
        // weight(1f) gives the address the rest of the row width; longer text wraps to at most two
        // lines.
        SkText(
            text = text,
            style = SkyTypography.bodyMedium,
            color = colors.onSurface,
            maxLines = 2,
            modifier = Modifier.weight(1f),
        )
    }
}

/**
 * Rota kartı — 2 duraklı yapı: dikey yol çizgisi + dolu/boş noktalar + adresler.
 * İlk okuma sürerken alış adresi yoksa yol yerine skeleton satırlar gösterilir.
 * Altta takip numarası yer alır.
 */
@Composable
fun A7RotaKarti(state: SearchState, skyHolders: SkyHolders) {
    val colors = skyHolders.colors

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .skyCard(skyHolders)
            .entranceAnimation(delayMillis = 120),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
        horizontalAlignment = Alignment.Start,
    ) {
        // Skeletons appear only while the initial read is running and no pickup address has
        // arrived; once pickup is known the route shows even if reading continues.
        if (state.baslangicOkunuyor && state.pickupAddress == null) {
            // İlk okuma — rota henüz yok: yol yerine skeleton satırlar.
            SkSkeleton(height = 14.dp)
            // The second skeleton is narrowed to 180dp, unlike the first.
            SkSkeleton(height = 14.dp, width = 180.dp)
        } else {
            // 2 duraklı yol: dolu nokta / dikey çizgi / boş nokta
            A7NoktaSatiri(
                active = true,
                text = state.pickupAddress ?: "—",
                skyHolders = skyHolders,
            )
            // The 12dp-wide box and spacingXs gap match the dot slot of A7NoktaSatiri, so the 28dp
            // vertical stripe sits in line under the pickup dot.
            Row(
                horizontalArrangement = Arrangement.spacedBy(Dimens.spacingXs),
                verticalAlignment = Alignment.Top,
            ) {
                Box(
                    modifier = Modifier.size(width = 12.dp, height = 28.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    RoadStripe(
                        orientation = Orientation.Dikey,
                        length = 28.dp,
                    )
                }
            }
            // The destination uses the outlined dot and falls back to a dash when deliveryAddress
            // is null, like the pickup row.
            A7NoktaSatiri(
                active = false,
                text = state.deliveryAddress ?: "—",
                skyHolders = skyHolders,
            )
        }

        // The tracking row renders in both the skeleton and route states, since it sits outside
        // the loading check.
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = Dimens.spacingMedium),
            horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SkText(
                text = "Takip no",
                style = SkyTypography.caption,
                color = colors.onSurface2,
                modifier = Modifier.weight(1f),
            )
            // A dash stands in until state.trackingNo is non-null.
            SkText(
                text = state.trackingNo ?: "—",
                style = SkyTypography.labelMedium,
                color = colors.onSurface,
            )
        }
    }
}

/** The searching step of the flow (`musteri/siparis/{id}/bekliyor`), as the flow's graph calls it. */
@Composable
fun SearchingScreen(
    orderId: String,
    modifier: Modifier?,
    trackingNo: String?,
    onKuryeAtandi: (String, String?) -> Unit,
    onYeniGonderi: () -> Unit,
    onBasaDon: (() -> Unit)?,
    viewModel: A7AraniyorViewModel?,
) = A7AraniyorIcerik(orderId, modifier ?: Modifier, trackingNo, onKuryeAtandi, onYeniGonderi, onBasaDon ?: onYeniGonderi, viewModel ?: hiltViewModel())
