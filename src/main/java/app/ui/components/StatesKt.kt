/*
 * Shared Compose widgets for loading, empty, error and offline states. Skeleton pieces nest from
 * the bottom up: SkeletonBox draws one pulsing block, SkeletonLines and SkeletonCard combine
 * blocks, and SkeletonList repeats cards. StateContainer and SkeletonGate compose either the
 * skeleton slot or the content slot, never both. ErrorStateWithMessage turns a raw message, code
 * and connectivity flag into a BugunInfo through ErrorMessageMapper and hands it to ErrorState.
 * OfflineBanner reads rememberOnline by default, which seeds its value from isNetworkOnline and
 * then follows ConnectivityManager callbacks until the composable leaves.
 */
@file:JvmName("StatesKt")

package app.ui.components

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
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
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CloudOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.theme.LocalSkTheme
import app.theme.SkText
import app.theme.Theme
import app.theme.TextStyles
import app.theme.UserRole
import app.theme.skKart
import app.ui.motion.LocalReduceMotion
import app.ui.motion.motionClickable
import app.ui.motion.withMotion

/**
 * Ortak durum bileşenleri.
 *
 *  - [SkeletonBox]/[SkeletonLines]/[SkeletonCard]/[SkeletonList]: yükleme iskeleti.
 *  - [EmptyState]: boş durum — görsel + başlık + isteğe bağlı açıklama ve eylem.
 *  - [ErrorState]: hata durumu — tam ekran ya da satır biçiminde.
 *  - [OfflineBanner]: çevrimdışı şeridi.
 */

/**
 * Boş durum — görsel, başlık, isteğe bağlı açıklama; hem eylem etiketi
 * ([SKBosDurumIcerigi.eylemBasligi]) hem [onAction] verilmişse tek bir düğme.
 */
@Composable
public fun EmptyState(
    item: SKBosDurumIcerigi,
    modifier: Modifier? = Modifier,
    onAction: (() -> Unit)? = null,
) {
    // The theme is read once here, and every colour below comes from it.
    val theme = LocalSkTheme.current
    // A null modifier falls back to a bare Modifier, so a caller passing null still gets full
    // width plus screen padding.
    Column(
        modifier = (modifier ?: Modifier).fillMaxWidth().padding(Dimens.screenPadding),
        verticalArrangement = Arrangement.spacedBy(Dimens.xlSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each of the three EmptyStateIcon cases listed here draws its illustration at the same 88
        // dp size.
        when (item.gorsel) {
            EmptyStateIcon.Paket -> packageIllustration(size = 88.dp)
            EmptyStateIcon.Rota -> routeIllustration(size = 88.dp)
            EmptyStateIcon.Kazanc -> earningsIllustration(size = 88.dp)
        }
        SkText(
            text = item.baslik,
            style = TextStyles.title,
            color = theme.colors.textPrimary,
            textAlign = TextAlign.Center,
        )
        // When aciklama is null, no text node is emitted, so no extra spacedBy gap appears between
        // the title and the button.
        item.aciklama?.let { description ->
            SkText(
                text = description,
                style = TextStyles.body,
                color = theme.colors.textSecondary,
                textAlign = TextAlign.Center,
            )
        }
        // The button needs both a label and a callback. If either one is null, neither the spacer
        // nor the button is emitted.
        item.eylemBasligi?.let { label ->
            onAction?.let {
                // This spacer adds smallSpacing on top of the xlSpacing gap from spacedBy, so the
                // button sits slightly further from the text.
                Spacer(Modifier.height(Dimens.smallSpacing))
                SkButton(baslik = label, onClick = it)
            }
        }
    }
}

/** Durum ekranlarındaki birincil eylem düğmesi. */
@Composable
public fun SkButton(
    baslik: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    theme: Theme = LocalSkTheme.current,
) {
    // The theme comes in as a parameter that defaults to the composition local, so a caller can
    // render the button with a different theme.
    val shapes = theme.shapes
    val colors = theme.colors
    // The minimum height is the larger of buttonHeight and minTouchTarget; if those were 44.dp and
    // 48.dp, the button would be at least 48.dp tall. Background and clickable come before
    // padding, so both the fill and the click area cover the padded region.
    Box(
        modifier = modifier
            .widthIn(min = 160.dp)
            .heightIn(min = maxOf(shapes.buttonHeight, shapes.minTouchTarget))
            .background(colors.primary, RoundedCornerShape(shapes.buttonRadius))
            .motionClickable(onClick = onClick)
            .padding(horizontal = Dimens.screenPadding),
        contentAlignment = Alignment.Center,
    ) {
        // The label uses onPrimary so it contrasts with the primary fill drawn behind it.
        SkText(
            text = baslik,
            style = TextStyles.button,
            color = colors.onPrimary,
        )
    }
}

/**
 * Hata durumu — [mode] tam ekran (simge + ileti + düğme) ya da satır
 * (çerçeveli şerit + metin eylemi) biçimini seçer. Eylem yalnız [onRetry]
 * verildiğinde gösterilir.
 */
@Composable
public fun ErrorState(
    type: BugunInfo,
    modifier: Modifier = Modifier,
    mode: ErrorMode = ErrorMode.TamEkran,
    onRetry: (() -> Unit)? = null,
) {
    val theme = LocalSkTheme.current
    // Mode picks between two unrelated layouts, and both read the same type for icon, message and
    // action text.
    when (mode) {
        ErrorMode.TamEkran -> Column(
            modifier = modifier.fillMaxWidth().padding(Dimens.screenPadding),
            verticalArrangement = Arrangement.spacedBy(Dimens.xlSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon is decorative (null description); the message text below carries the
            // meaning for screen readers.
            Icon(
                imageVector = type.icon(),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = theme.colors.error,
            )
            SkText(
                text = type.message(),
                style = TextStyles.title,
                color = theme.colors.textPrimary,
                textAlign = TextAlign.Center,
            )
            // The retry button appears only when a callback is given, and its label comes from
            // type.recordedAction() rather than a fixed string.
            if (onRetry != null) {
                Spacer(Modifier.height(Dimens.smallSpacing))
                SkButton(baslik = type.recordedAction(), onClick = onRetry)
            }
        }

        // The background and border share the same small rounded shape, so the error-tinted
        // border, at 35% alpha, follows the corners exactly.
        ErrorMode.Satir -> Row(
            modifier = modifier.fillMaxWidth()
                .background(theme.colors.surface, RoundedCornerShape(theme.shapes.small))
                .border(1.dp, theme.colors.error.copy(alpha = 0.35f), RoundedCornerShape(theme.shapes.small))
                .padding(horizontal = Dimens.xlSpacing, vertical = Dimens.mediumSpacing),
            horizontalArrangement = Arrangement.spacedBy(Dimens.mediumSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = type.icon(),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = theme.colors.error,
            )
            // weight(1f) gives the message all the width left after the icon and the retry text,
            // so a long message wraps instead of pushing the action off the row.
            SkText(
                text = type.message(),
                style = TextStyles.caption,
                modifier = Modifier.weight(1f),
                color = theme.colors.textPrimary,
            )
            if (onRetry != null) {
                // The onClickLabel repeats the visible action text, so accessibility services
                // announce the same wording as the one shown.
                Box(
                    modifier = Modifier.withMotion(theme).motionClickable(
                        onClickLabel = type.recordedAction(),
                        onClick = onRetry,
                    ),
                    contentAlignment = Alignment.Center,
                ) {
                    SkText(
                        text = type.recordedAction(),
                        style = TextStyles.caption,
                        color = theme.colors.primary,
                    )
                }
            }
        }
    }
}

/**
 * Hata durumu (ham-mesaj kısayolu) — mesaj, kod ve bağlantı
 * bilgisinden [BugunInfo] üretip [ErrorState] ile gösterir.
 */
@Composable
public fun ErrorStateWithMessage(
    message: String,
    modifier: Modifier = Modifier,
    errorCode: Int? = null,
    online: Boolean? = null,
    mode: ErrorMode = ErrorMode.TamEkran,
    onRetry: (() -> Unit)? = null,
) = ErrorState(
    type = ErrorMessageMapper.toErrorKind(message, errorCode, online),
    modifier = modifier,
    mode = mode,
    onRetry = onRetry,
)

/** Durum içeriğini tüm alanı kaplayan bir kutuda ortalar. */
@Composable
public fun StateContainer(
    modifier: Modifier = Modifier,
    icerik: @Composable () -> Unit,
) {
    // This overload always fills the available space and centres its single slot.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        icerik()
    }
}

/** [skeleton] while [loading], otherwise [content], in a box with [modifier]. */
@Composable
public fun StateContainer(
    loading: Boolean,
    modifier: Modifier = Modifier,
    skeleton: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    // Unlike the other overload, size comes only from the modifier. Toggling loading removes the
    // other slot from composition, so any state it remembered is lost.
    Box(modifier = modifier) {
        if (loading) skeleton() else content()
    }
}

/**
 * Yükleme iskeleti blok — 600 ms'lik ters dönüşümlü opaklık salınımı;
 * hareket azaltma açıkken sabit opaklıkta çizilir. Erişilebilirlik ağacından
 * gizlenir.
 */
@JvmName("SkeletonBox")
@Composable
public fun SkeletonBox(
    modifier: Modifier = Modifier,
    height: Dp,
    width: Dp? = null,
    shape: Shape = RoundedCornerShape(6.dp),
) {
    val theme = LocalSkTheme.current
    val reduceMotion = LocalReduceMotion.current
    // With reduced motion, opacity is fixed at 0.45, which is the pulse's lower bound, so the
    // static block matches the dimmest animated frame.
    val alpha = if (reduceMotion) {
        0.45f
    } else {
        val pulse = rememberInfiniteTransition(label = "skIskelet")
        // Opacity animates from 0.45 to 1 over 600 ms and then back, giving a 1200 ms full cycle.
        // Reading .value here recomposes this box on every frame.
        pulse.animateFloat(
            initialValue = 0.45f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(tween(600), RepeatMode.Reverse),
            label = "skIskeletOpaklik",
        ).value
    }
    // The caller's modifier is applied first, so a width it already fixed wins over fillMaxWidth;
    // for example, SkeletonLines' fillMaxWidth(0.6f) keeps the last line at 60%.
    val sized = if (width != null) modifier.width(width) else modifier.fillMaxWidth()
    // Alpha comes before background, so the skeleton colour itself fades. clearAndSetSemantics
    // with an empty block hides the placeholder from screen readers.
    Box(
        modifier = sized
            .height(height)
            .alpha(alpha)
            .background(theme.colors.skeleton, shape)
            .clearAndSetSemantics { },
    )
}

/**
 * İskelet ⇄ içerik geçidi: iskelet bayrağı açıkken iskelet, yükleme
 * bitmişse içerik çizilir.
 */
@Composable
public fun SkeletonGate(
    loading: Boolean,
    modifier: Modifier = Modifier,
    skeleton: @Composable () -> Unit = {},
    icerik: @Composable () -> Unit,
) {
    // TopStart alignment keeps the skeleton and the content anchored at the same corner when they
    // differ in size.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The skeleton is drawn while loading is true, and the content in the same frame that
        // loading turns false.
        when {
            loading -> skeleton()
            else -> icerik()
        }
    }
}

/** Kart biçimli iskelet: isteğe bağlı kare görsel + iki satır. */
@Composable
public fun SkeletonCard(modifier: Modifier = Modifier, showAvatar: Boolean = true) {
    val theme = LocalSkTheme.current
    // skKart applies the shared card styling, so the skeleton takes the same footprint as the card
    // it stands in for.
    Row(
        modifier = modifier.fillMaxWidth().skKart(theme),
        horizontalArrangement = Arrangement.spacedBy(Dimens.mediumSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The avatar block is a 40 dp square that uses the card radius from the theme.
        if (showAvatar) {
            SkeletonBox(
                height = 40.dp,
                width = 40.dp,
                shape = RoundedCornerShape(theme.shapes.cardRadius),
            )
        }
        // weight(1f) makes the two lines fill whatever width is left after the avatar and the
        // spacing.
        SkeletonLines(Modifier.weight(1f), lines = 2)
    }
}

/** Alt alta [count] adet kart iskeleti. */
@JvmName("SkeletonList")
@Composable
public fun SkeletonList(
    modifier: Modifier = Modifier,
    count: Int = 3,
    spacing: Dp = Dimens.mediumSpacing,
    showAvatar: Boolean = true,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(spacing),
    ) {
        // A count of zero or less repeats nothing and leaves an empty column. Every card gets a
        // default modifier, so only the spacing and showAvatar vary.
        repeat(count) {
            SkeletonCard(showAvatar = showAvatar)
        }
    }
}

/** Metin satırı iskeletleri — ilk satır daha yüksek, son satır daha kısa. */
@JvmName("SkeletonLines")
@Composable
public fun SkeletonLines(modifier: Modifier = Modifier, lines: Int, spacing: Dp = Dimens.tinySpacing) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(spacing),
    ) {
        // With three lines the heights are 16, 12 and 12 dp, and only the last is 60% wide. With
        // one line, index 0 is both first and last, so it is 16 dp tall at 60% width. Zero lines
        // draws nothing.
        repeat(lines) { index ->
            SkeletonBox(
                height = if (index == 0) 16.dp else 12.dp,
                modifier = if (index == lines - 1) Modifier.fillMaxWidth(0.6f) else Modifier,
            )
        }
    }
}

/**
 * İstemci çevrimiçi mi? İlk değer [isNetworkOnline] ile alınır, ardından
 * ConnectivityManager geri-çağrısıyla güncellenir. Önizlemede dinleyici
 * kurulmaz.
 */
@Composable
public fun rememberOnline(): Boolean {
    val context = LocalContext.current
    val previewing = LocalInspectionMode.current
    // The state is keyed on context and seeded synchronously, so the first frame already shows the
    // current connectivity before any callback arrives.
    val online = remember(context) { mutableStateOf(isNetworkOnline(context)) }
    // The effect is keyed on context and previewing, so a change to either unregisters the old
    // callback and registers a new one.
    DisposableEffect(context, previewing) {
        // In preview the state keeps its initial value and nothing is registered.
        if (previewing) return@DisposableEffect onDispose {}
        // If the service is missing or is not a ConnectivityManager, no listener is set up and the
        // seeded value never changes.
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE)
            as? ConnectivityManager ?: return@DisposableEffect onDispose {}
        val callback = object : ConnectivityManager.NetworkCallback() {
            // This marks the client online as soon as a default network appears; the capability
            // callback below then narrows it to internet plus validated.
            override fun onAvailable(network: Network) {
                online.value = true
            }

            override fun onLost(network: Network) {
                online.value = false
            }

            override fun onCapabilitiesChanged(
                network: Network,
                capabilities: NetworkCapabilities,
            ) {
                // This uses the same rule as isNetworkOnline: both INTERNET and VALIDATED must be
                // present, so a network without validation counts as offline.
                online.value = capabilities.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_INTERNET,
                ) && capabilities.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                )
            }
        }
        // A failed registration leaves registered false, so onDispose skips the unregister call
        // for a callback that was never registered.
        val registered = runCatching { connectivity.registerDefaultNetworkCallback(callback) }.isSuccess
        onDispose {
            // Unregistering is also wrapped, so a failure while the composable is disposed does
            // not propagate.
            if (registered) runCatching { connectivity.unregisterNetworkCallback(callback) }
        }
    }
    // Reading value here subscribes the caller, so it recomposes whenever a callback flips the
    // state.
    return online.value
}

/** Çevrimdışı şeridi — çevrimiçiyken hiçbir şey çizmez. */
@Composable
public fun OfflineBanner(
    modifier: Modifier = Modifier,
    online: Boolean = rememberOnline(),
) {
    // The default online argument calls rememberOnline only when the caller omits it; when online,
    // the banner draws nothing at all.
    if (online) return
    val theme = LocalSkTheme.current
    // The Kurye role gets its own message string; every other role shares the second one.
    val message = when (theme.role) {
        UserRole.Kurye -> "Çevrimdışısın — bağlantı gelince eşitlenecek."
        else -> "Çevrimdışısınız — bağlantı gelince eşitlenecek."
    }
    val colors = theme.colors
    Row(
        modifier = modifier.fillMaxWidth()
            .background(colors.warning.copy(alpha = if (theme.role == UserRole.Kurye) 0.18f else 0.16f))
            .padding(horizontal = Dimens.xlSpacing, vertical = Dimens.mediumSpacing),
        horizontalArrangement = Arrangement.spacedBy(Dimens.mediumSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon uses the full warning colour, while the row background uses the faint tint of
        // the same colour.
        Icon(
            imageVector = Icons.Outlined.CloudOff,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = colors.warning,
        )
        SkText(
            text = message,
            style = TextStyles.caption,
            modifier = Modifier.weight(1f),
            color = colors.textPrimary,
        )
    }
}

/**
 * Etkin ağın internet ve doğrulanmış yeteneği var mı? Ağ servisi yoksa ya da
 * denetim hata verirse çevrimiçi varsayılır.
 */
public fun isNetworkOnline(context: Context): Boolean = runCatching {
    // A missing or non-ConnectivityManager service counts as online, the same default getOrDefault
    // gives when any exception is thrown.
    val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    if (connectivity == null) {
        true
    } else {
        // When no network is active or no capabilities come back, capabilities is null and the
        // result is false.
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
        capabilities != null &&
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }
}.getOrDefault(true)
