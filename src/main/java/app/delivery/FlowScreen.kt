/*
 * Builds the live order-tracking screen in Compose: trackingContent collects the view model's UI
 * state, passes connectivity and the order identifier to the view model, and chooses between a
 * not-found message, an error view, a loading skeleton and the loaded content. The loaded content
 * places a map above a scrolling column holding the tracking-number card, the courier card and the
 * step list. Each of these reads the same OrderStatus2 snapshot. The status chip sits in the top
 * bar, and its dot pulses only for the Canli state. Copy and retry actions go back to the view
 * model, while messaging and opening the delivered order go to callbacks supplied by the caller.
 */
package app.delivery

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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ChatBubbleOutline
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.PhoneInTalk
import androidx.compose.material.icons.outlined.ReportGmailerrorred
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import com.fentazo.sadecekurye.musteri.A8TakipViewModel

import app.ui.motion.appearAnimation as enterAnimation
import app.ui.motion.animateOnAppearStaggered as staggeredEnter
import app.status.statusLabel
import app.theme.Dimens2
import app.theme.LocalSkTheme
import app.theme.SkText
import app.theme.SkType
import app.theme.TextFormats
import app.theme.Theme
import app.theme.skEkranZemini as skBackground
import app.theme.skKart as skCard
import app.ui.components.SKBosDurumIcerigi as EmptyShipmentState
import app.ui.components.EmptyState
import app.ui.components.EmptyStateIcon
import app.ui.components.ErrorState
import app.ui.components.OfflineBanner
import app.ui.components.Orientation
import app.ui.components.SKRoadStripeAyirici as RoadDivider
import app.ui.components.SKRoadStripe as RoadStripe
import app.ui.components.SkeletonBox as SkeletonBlock
import app.ui.components.StateContainer
import app.ui.components.rememberOnline
import app.ui.motion.LocalReduceMotion
import app.ui.motion.pillSurface
import app.ui.motion.motionClickable as skClickable

import java.time.LocalDateTime
import java.time.ZoneId
import app.delivery.customerTopBar as SkTopBar

/**
 * Renders a pill with a coloured dot and the state's label. The dot colour comes from the enum
 * position, and the dot pulses only for Canli when reduce-motion is off.
 */
@Composable
fun statusChip(state: ChipState, theme: Theme) {
    val reduceMotion = LocalReduceMotion.current
    // Nokta rengi durumun sırasına göre seçilir
    val color = when (state.ordinal) {
        // Matching on ordinal ties the colour to declaration order, so inserting or reordering
        // ChipState constants changes which state gets success, danger or muted. Positions 0 and
        // 2, and any position above 4, fall through to info.
        1 -> theme.colors.success
        3 -> theme.colors.danger
        4 -> theme.colors.textMuted
        else -> theme.colors.info
    }
    // The infinite transition is created only inside this branch; when the condition flips, the
    // branch leaves composition and the animation goes with it. Opacity runs from 0.35 to 1 in 800
    // ms and then back, a 1600 ms round trip.
    val alpha = if (state == ChipState.Canli && !reduceMotion) {
        val transition = rememberInfiniteTransition(label = "a8Nabiz")
        val value by transition.animateFloat(
            initialValue = 0.35f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(800),
                repeatMode = RepeatMode.Reverse,
            ),
            label = "a8NabizOpaklik",
        )
        value
    } else {
        // Every other state, and Canli while reduce-motion is on, keeps the dot fully opaque.
        1f
    }
    Row(
        modifier = Modifier
            .background(theme.colors.surfaceAlt, RoundedCornerShape(theme.sizes.chipRadius))
            .padding(horizontal = Dimens2.md, vertical = Dimens2.sm),
        horizontalArrangement = Arrangement.spacedBy(Dimens2.sm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The dot is decorative, so its semantics are cleared and accessibility services announce
        // only the label text.
        Box(
            modifier = Modifier
                .size(8.dp)
                .alpha(alpha)
                .background(color, CircleShape)
                .clearAndSetSemantics {},
        )
        SkText(state.label, SkType.bodySmall, color = theme.colors.textPrimary)
    }
}

/**
 * Shows whether a courier is assigned, with a fixed dash as the avatar. Contact buttons and a
 * privacy note appear only for an assigned courier on an unfinished order.
 */
@Composable
fun courierCard(
    state: OrderStatus2,
    theme: Theme,
    onMessage: ((String, String) -> Unit)?,
) {
    val colors = theme.colors

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .skCard(theme)
            .enterAnimation(),
        verticalArrangement = Arrangement.spacedBy(Dimens2.md),
    ) {
        SkText("KURYENİZ", SkType.overline, color = colors.textSecondary)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Dimens2.md),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .background(colors.surfaceAlt, CircleShape)
                    .border(1.dp, colors.border, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                SkText("—", SkType.bodyStrong, color = colors.textMuted)
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(Dimens2.xs),
            ) {
                SkText(
                    if (state.isAssigned) "Kurye atandı" else "Kurye aranıyor",
                    SkType.bodyStrong,
                    color = colors.textPrimary,
                )
                SkText(
                    if (state.isAssigned) "Kurye adı ve aracı henüz görünmüyor." else "Yakındaki kuryelere bildirim gönderildi.",
                    SkType.bodySmall,
                    color = colors.textSecondary,
                )
            }
        }

        // These are copied into locals so the null checks below smart-cast them to non-null inside
        // the click lambdas.
        val orderId = state.orderId
        val trackingNumber = state.trackingNumber

        // Kurye atanmadan ulaşım yüzeyi gösterilmez.
        if (!state.isFinished && state.isAssigned && onMessage != null && orderId != null && trackingNumber != null) {
            // All five conditions must hold. A missing callback, order id or tracking number hides
            // the buttons and the privacy note together.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Dimens2.md),
                verticalAlignment = Alignment.Top,
            ) {
                contactButton(
                    label = "Ara",
                    icon = Icons.Outlined.PhoneInTalk,
                    theme = theme,
                    modifier = Modifier.weight(1f),
                    onClick = { onMessage(orderId, trackingNumber) },
                )
                contactButton(
                    label = "Mesaj",
                    icon = Icons.Outlined.ChatBubbleOutline,
                    theme = theme,
                    modifier = Modifier.weight(1f),
                    onClick = { onMessage(orderId, trackingNumber) },
                )
            }
            SkText(
                "Numaralar iki tarafta da gizlidir; görüşme uygulama içi sohbetten sürer.",
                SkType.caption,
                color = colors.textMuted,
            )
        }
    }
}

/**
 * An outlined button that shares width through the caller's weight modifier and is never shorter
 * than the theme's minimum touch target. The icon has no content description because the label
 * text already names the action.
 */
@Composable
fun contactButton(
    label: String,
    icon: ImageVector,
    theme: Theme,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    val sizes = theme.sizes
    val colors = theme.colors
    Row(
        modifier = modifier
            .heightIn(min = sizes.minTouchTarget)
            .border(1.dp, colors.border, RoundedCornerShape(theme.sizes.buttonRadius))
            .skClickable(onClick = onClick)
            .padding(horizontal = Dimens2.lg, vertical = Dimens2.sm),
        horizontalArrangement = Arrangement.spacedBy(Dimens2.sm, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = colors.textPrimary)
        SkText(label, SkType.label, color = colors.textPrimary)
    }
}

/**
 * Centres a map on the best known point, follows the courier as its position changes, and draws a
 * marker only for the courier.
 */
@Composable
fun map(order: OrderStatus2) {
    val courier = order.courierLocation
    // Kurye konumu yoksa alış, sonra teslim noktası; hiçbiri yoksa varsayılan merkez
    val center = if (courier != null) {
        LatLng(courier.lat, courier.lon)
    } else {
        order.pickup?.let { LatLng(it.lat, it.lon) }
            ?: order.dropoff?.let { LatLng(it.lat, it.lon) }
            ?: LatLng(41.0082, 28.9784)
    }
    // The initial camera position is computed once, on first composition. Later changes to pickup
    // or dropoff do not move the camera; only courier updates do, through the effect below.
    // Example: with no courier and a pickup set, the map opens on the pickup at zoom 13 and stays
    // there until a courier location arrives.
    val cameraState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(center, 13f)
    }
    // The effect is keyed on the coordinates rather than the location object, so the camera
    // animates only when latitude or longitude actually changes. It re-reads order.courierLocation
    // and does nothing if that is null. newLatLng keeps the current zoom.
    LaunchedEffect(courier?.lat, courier?.lon) {
        val location = order.courierLocation
        if (location != null) {
            cameraState.animate(CameraUpdateFactory.newLatLng(LatLng(location.lat, location.lon)))
        }
    }

    GoogleMap(
        modifier = Modifier.fillMaxSize(),
        cameraPositionState = cameraState,
        uiSettings = MapUiSettings(
            myLocationButtonEnabled = false,
            zoomControlsEnabled = false,
        ),
    ) {
        // No marker is drawn for pickup or dropoff, so without a courier location the map shows no
        // pin.
        val marker = order.courierLocation
        if (marker != null) {
            Marker(state = MarkerState(position = LatLng(marker.lat, marker.lon)))
        }
    }
}

/**
 * A small bordered caption box. The first padding comes before the background, so it acts as an
 * outer margin around the box.
 */
@Composable
fun mapNote(text: String, theme: Theme, modifier: Modifier) {
    Box(
        modifier = modifier
            .padding(Dimens2.md)
            .background(theme.colors.surface, RoundedCornerShape(theme.sizes.chipRadius))
            .border(1.dp, theme.colors.border, RoundedCornerShape(theme.sizes.chipRadius))
            .padding(horizontal = Dimens2.md, vertical = Dimens2.sm),
        contentAlignment = Alignment.TopStart,
    ) {
        SkText(text, SkType.bodySmall, color = theme.colors.textSecondary)
    }
}

/**
 * The placeholder layout shown while loading. Its 0.42/0.58 split matches the loaded layout in
 * trackingContent, so the map area and the card area stay in place when data arrives.
 */
@Composable
fun skeleton(theme: Theme) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
    ) {
        // Harita yer tutucusu
        Box(
            modifier = Modifier
                .weight(0.42f)
                .fillMaxWidth()
                .background(theme.colors.surfaceAlt),
        )
        Column(
            modifier = Modifier
                .weight(0.58f)
                .fillMaxWidth()
                .padding(horizontal = theme.sizes.screenPadding, vertical = Dimens2.lg),
            verticalArrangement = Arrangement.spacedBy(Dimens2.lg),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .skCard(theme),
                verticalArrangement = Arrangement.spacedBy(Dimens2.sm),
            ) {
                // Mimics the tracking-number card: a short label line above a taller value line.
                SkeletonBlock(height = 12.dp, width = 90.dp)
                SkeletonBlock(height = 18.dp)
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .skCard(theme),
                verticalArrangement = Arrangement.spacedBy(Dimens2.md),
            ) {
                // Four equal lines stand in for the step list card.
                repeat(4) {
                    SkeletonBlock(height = 14.dp)
                }
            }
        }
    }
}

/**
 * A full-width notice with a danger icon and a danger-coloured border at 35% opacity. The text
 * takes whatever width remains after the icon.
 */
@Composable
fun interruptionCard(text: String, theme: Theme) {
    val colors = theme.colors
    val radius = theme.sizes.cardRadius
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.surface, RoundedCornerShape(radius))
            .border(1.dp, colors.danger.copy(alpha = 0.35f), RoundedCornerShape(radius))
            .padding(Dimens2.lg),
        horizontalArrangement = Arrangement.spacedBy(Dimens2.md),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = Icons.Outlined.ReportGmailerrorred,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = colors.danger,
        )
        SkText(text, SkType.body, Modifier.weight(1f), colors.textPrimary)
    }
}

/**
 * The entry point of the screen. It connects the view model to connectivity and the order
 * identifier, calls onOpenOrder once the order is delivered, and picks the body from the current
 * UI state.
 */
@Composable
fun trackingContent(
    orderIdentifier: OrderIdentifier,
    modifier: Modifier? = Modifier,
    autoRefresh: Boolean = false,
    onBack: (() -> Unit)?,
    onMessage: ((String, String) -> Unit)? = null,
    onOpenOrder: ((String) -> Unit)? = null,
    onReport: (() -> Unit)? = null,
    viewModel: A8TakipViewModel? = androidx.hilt.navigation.compose.hiltViewModel<A8TakipViewModel>(),
) {
    // Java-style callers pass null for the modifier and the view model; null means the defaults.
    val modifier = modifier ?: Modifier
    val viewModel = viewModel ?: androidx.hilt.navigation.compose.hiltViewModel<A8TakipViewModel>()
    // collectAsState recomposes the screen on every new uiState value, and every child below reads
    // from this one snapshot.
    val state by viewModel.uiState.collectAsState()
    val theme = LocalSkTheme.current
    val online = rememberOnline()
    val clipboard = LocalClipboardManager.current

    // Re-runs each time connectivity flips, so the view model is given every new online value.
    LaunchedEffect(online) {
        viewModel.setOnline(online)
    }

    // syncState runs once for each distinct pair of orderIdentifier and autoRefresh. When either
    // changes, the effect is disposed and restarted; nothing is undone on dispose.
    DisposableEffect(orderIdentifier, autoRefresh) {
        viewModel.syncState(orderIdentifier, autoRefresh)
        onDispose { }
    }

    // Keyed on the delivered flag and the order id, so onOpenOrder fires when the status becomes
    // "Delivered" with a known id, not on every recomposition. It fires again only if the id
    // changes, or if the status leaves "Delivered" and returns. A null id or a null callback skips
    // the call.
    LaunchedEffect(state.status == "Delivered", state.orderId) {
        val orderId = state.orderId
        if (state.status == "Delivered" && orderId != null) {
            onOpenOrder?.invoke(orderId)
        }
    }

    // The insets come after the background, so the background fills the area behind the system
    // bars while the content stays clear of them and of the keyboard.
    Column(
        modifier = modifier
            .fillMaxSize()
            .skBackground(theme)
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding(),
    ) {
        OfflineBanner(online = online)

        // Üst bar
        SkTopBar(
            title = "Canlı takip",
            onBack = onBack,
        ) {
            statusChip(state.chipState, theme)
        }

        when {
            // notFound is checked first, so it takes priority over both errors and content.
            state.notFound -> {
                Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                    EmptyState(
                        EmptyShipmentState(
                            icon = EmptyStateIcon.Rota,
                            title = "Bu takip numarasıyla bir gönderi bulamadık.",
                            body = "Numarayı kontrol edip tekrar deneyin.",
                            action = "Tekrar dene",
                        ),
                        null,
                    ) { viewModel.fetchTrackingDetails(orderIdentifier) }
                }
            }
            // An error during a refresh keeps the content on screen; only an error outside a
            // refresh reaches the error branch. Example: errorType set with isRefreshing true
            // shows the content, while errorType set with isRefreshing false shows ErrorState.
            state.errorType == null || state.isRefreshing -> {
                // The skeleton replaces the content only during an initial load. While refreshing,
                // the previous content stays visible.
                StateContainer(
                    state.isLoading && !state.isRefreshing,
                    Modifier.weight(1f).fillMaxWidth(),
                    { skeleton(theme) },
                ) {
                    Column(modifier = Modifier.fillMaxSize()) {
                        Box(modifier = Modifier.weight(0.42f).fillMaxWidth()) {
                            map(state)
                        }
                        Column(
                            modifier = Modifier
                                .weight(0.58f)
                                .fillMaxWidth()
                                .verticalScroll(rememberScrollState())
                                .padding(horizontal = theme.sizes.screenPadding, vertical = Dimens2.lg),
                            verticalArrangement = Arrangement.spacedBy(Dimens2.lg),
                        ) {
                            // onTrackingNumberCopied is called whether or not a tracking number
                            // exists. With no number, nothing is placed on the clipboard.
                            trackingNumberRow(state, theme) {
                                state.trackingNumber?.let { clipboard.setText(AnnotatedString(it)) }
                                viewModel.onTrackingNumberCopied()
                            }
                            courierCard(state, theme, onMessage)
                            stepList(state, theme)
                        }
                    }
                }
            }
            else -> {
                // This branch is reached only when errorType is non-null and no refresh is
                // running, so the branch order guarantees the assertion below has a value.
                Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                    ErrorState(
                        state.errorType!!,
                        onRetry = { viewModel.fetchTrackingDetails(orderIdentifier) },
                    )
                }
            }
        }
    }
}

/**
 * A card showing the tracking number, or a dash when there is none, next to a copy pill. The
 * pill's text and colour switch to the confirmed look while isCopied is true, and onClickLabel
 * gives the action its accessibility name.
 */
@Composable
fun trackingNumberRow(order: OrderStatus2, theme: Theme, onCopy: () -> Unit) {
    val colors = theme.colors
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .skCard(theme)
            .enterAnimation(delayMillis = 80),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Dimens2.md),
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(Dimens2.xs),
        ) {
            SkText("TAKİP NO", SkType.overline, color = colors.textSecondary)
            SkText(order.trackingNumber ?: "—", SkType.numeric, color = colors.textPrimary)
        }
        Row(
            modifier = Modifier
                .pillSurface(theme)
                .skClickable(onClickLabel = "Kopyala", onClick = onCopy)
                .padding(horizontal = Dimens2.sm),
            horizontalArrangement = Arrangement.spacedBy(Dimens2.sm),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Outlined.ContentCopy,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = colors.textPrimary,
            )
            SkText(
                if (order.isCopied) "Kopyalandı" else "Kopyala",
                SkType.bodySmall,
                color = if (order.isCopied) colors.success else colors.textPrimary,
            )
        }
    }
}

/**
 * Draws a 20 dp circle for each step: filled with the success colour and a white check for
 * Tamamlandi, filled with the accent colour for Aktif, and outline only for Gelecek.
 */
@Composable
fun stepIndicator(status: OrderStatus, theme: Theme) {
    // Each branch starts from this shared size modifier, so every variant has the same footprint.
    val size = Modifier.size(20.dp)
    when (status) {
        OrderStatus.Tamamlandi -> Box(
            modifier = size.background(theme.colors.success, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = Icons.Outlined.Check,
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = Color.White,
            )
        }
        OrderStatus.Aktif -> Box(
            modifier = size.background(theme.colors.accent, CircleShape),
        )
        OrderStatus.Gelecek -> Box(
            modifier = size.border(1.5.dp, theme.colors.border, CircleShape),
        )
    }
}

/**
 * A card with the current status title, followed by the timeline from buildSteps. Each row enters
 * with a delay based on its index.
 */
@Composable
fun stepList(order: OrderStatus2, theme: Theme) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .skCard(theme)
            .enterAnimation(delayMillis = 40),
        verticalArrangement = Arrangement.spacedBy(Dimens2.sm),
    ) {
        SkText("DURUM", SkType.overline, color = theme.colors.textSecondary)
        SkText(statusLabel(order.status), SkType.title, color = theme.colors.textPrimary)

        RoadDivider(top = Dimens2.sm, bottom = Dimens2.sm)
        SkText("TESLİMAT ADIMLARI", SkType.overline, color = theme.colors.textSecondary)

        order.buildSteps().forEachIndexed { index, step ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .staggeredEnter(index),
                horizontalArrangement = Arrangement.spacedBy(Dimens2.md),
                verticalAlignment = Alignment.Top,
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    stepIndicator(status = step.status, theme = theme)
                    // A connector is drawn under every indicator except the last, so the stripes
                    // join consecutive steps. Example: three steps give two stripes, placed after
                    // indices 0 and 1.
                    if (index < order.buildSteps().lastIndex) {
                        RoadStripe(
                            orientation = Orientation.Dikey,
                            length = 24.dp,
                        )
                    }
                }
                Column(
                    modifier = Modifier.weight(1f).padding(bottom = Dimens2.sm),
                    verticalArrangement = Arrangement.spacedBy(Dimens2.xs),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Only the active step is bold. Completed steps use the muted colour, and all
                    // other steps use the primary colour.
                    val labelStyle = if (step.status == OrderStatus.Aktif) SkType.bodyStrong else SkType.body
                    val labelColor = when (step.status) {
                        OrderStatus.Tamamlandi -> theme.colors.textMuted
                        else -> theme.colors.textPrimary
                    }
                    SkText(step.step.title, labelStyle, color = labelColor)
                    // Times are converted to the device's default time zone. A step without a time
                    // gets no time line.
                    val time = step.time?.let {
                        TextFormats.timeFormatter.format(LocalDateTime.ofInstant(it, ZoneId.systemDefault()))
                    }
                    if (time != null) {
                        SkText(time, SkType.numeric, color = theme.colors.textSecondary)
                    }
                }
            }
        }
    }
}
