/*
 * Builds the start screen of a delivery order, where the user sets a pickup and a drop-off address
 * before going on. Address data comes from the coordinator passed in (the draft pickup and
 * drop-off, plus saved addresses loaded once on entry), while the view model holds the
 * location-lookup state: pending flag, error text and toast message. The current-location chip
 * checks the location permissions first, then either starts the lookup or asks for them. If every
 * permission is refused, the pickup address picker opens instead. The continue button is enabled
 * only once both draft addresses carry coordinates.
 */
@file:JvmName("OrderStartScreenKt")

package app.delivery

import androidx.hilt.navigation.compose.hiltViewModel
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowOutward
import androidx.compose.material.icons.outlined.Business
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.MyLocation
import androidx.compose.material.icons.outlined.Place
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import app.state.collectState
import app.theme.LocalSkTheme
import app.theme.SkText
import app.theme.Spacing
import app.theme.TextStyles
import app.theme.skEkranZemini as screenBackground
import app.theme.skKart as skCard
import app.ui.motion.appearAnimation as entrance
import app.ui.motion.appearAnimation as staggeredEntrance
import app.ui.components.ErrorMode
import app.ui.components.ErrorStateWithMessage
import app.ui.components.OfflineBanner
import app.ui.components.SKRoadStripe as RoadStripe
import app.ui.components.SkeletonBox
import app.ui.components.Orientation as StripeOrientation
import app.ui.components.rememberOnline
import app.ui.motion.withMotion as minTouchTarget
import app.ui.motion.motionClickable as pressClickable
import com.fentazo.sadecekurye.musteri.A1GonderiBaslatViewModel
import com.fentazo.sadecekurye.musteri.KayitliAdres
import com.fentazo.sadecekurye.musteri.MusteriAkisKoordinatoru
import com.fentazo.sadecekurye.musteri.TaslakAdres
import java.util.Locale

/**
 * Used both to check whether location access is already granted and to request it, so the check
 * and the request always cover the same two permissions.
 */
val locationPermissions = arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")

@Composable
fun OrderStartScreen(koordinatoru: MusteriAkisKoordinatoru, onAdresAc: (AddressTarget) -> Unit, onDevam: () -> Unit, modifier: Modifier?, onSecondaryClick: (() -> Unit)?, onBack: (() -> Unit)?, viewModel: A1GonderiBaslatViewModel?) {
    // A view model passed in by the caller is used as is. Otherwise one is obtained through Hilt,
    // so callers can supply their own without changing the screen.
    val model = viewModel ?: hiltViewModel()
    val savedAddresses = koordinatoru.savedAddresses
    val theme = LocalSkTheme.current
    val state = collectState(model.uiStateFlow)
    val draft = koordinatoru.uiState
    val online = rememberOnline()
    val context = LocalContext.current
    // With a Unit key this runs when the screen enters composition and is not restarted by
    // recompositions, so saved addresses are not reloaded on every state change.
    LaunchedEffect(Unit) {
        koordinatoru.loadSavedAddresses()
    }
    // Keyed on context, so the lambda is rebuilt only when the context object changes. The lookup
    // gets both the context and the coordinator.
    val fetchLocation: () -> Unit = remember(context) {
        { model.startCurrentPoint(context, koordinatoru) }
    }
    // Any single grant is enough: if coarse is allowed but fine is refused, the lookup still
    // starts. If both are refused, the AddressTarget.Alis picker opens so the user can type the
    // pickup by hand.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->
        if (grants.values.any { it }) {
            fetchLocation()
        } else {
            onAdresAc(AddressTarget.Alis)
        }
    }
    // The outer Box exists so the toast further down can be aligned to the bottom over the whole
    // column.
    Box(modifier = (modifier ?: Modifier).fillMaxSize().screenBackground()) {
        Column(modifier = Modifier.fillMaxSize().statusBarsPadding().imePadding().navigationBarsPadding()) {
            OfflineBanner(online = online)
            Row(modifier = Modifier.fillMaxWidth().heightIn(min = 56.dp).padding(horizontal = Spacing.screenPadding), horizontalArrangement = Arrangement.spacedBy(Spacing.xs), verticalAlignment = Alignment.CenterVertically) {
                brandLogo(Modifier)
                SkText(text = "hizlipaket", style = TextStyles.title, modifier = Modifier.weight(1f), color = theme.colors.textPrimary)
                // The top-right shortcut is drawn only when a back handler is given; with null
                // there is nothing to tap.
                if (onBack != null) {
                    Box(contentAlignment = Alignment.Center, modifier = Modifier.minTouchTarget(theme).pressClickable(onClickLabel = "G\u00f6nderilerim", onClick = onBack)) {
                        SkText(text = "G\u00f6nderilerim", style = TextStyles.label, color = theme.colors.accent)
                    }
                }
            }
            // This middle column takes the remaining height and scrolls on its own, while the
            // button area below stays fixed at the bottom.
            Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = Spacing.screenPadding), verticalArrangement = Arrangement.spacedBy(Spacing.md)) {
                Spacer(modifier = Modifier.height(Spacing.xs))
                SkText(text = "Paketiniz nereye gidecek?", style = TextStyles.heading, modifier = Modifier.entrance(), color = theme.colors.textPrimary)
                SkText(text = "Kap\u0131dan al\u0131r, do\u011frudan teslim ederiz. Aktarma yok.", style = TextStyles.body, modifier = Modifier.entrance(60), color = theme.colors.textSecondary)
                // The pending flag is passed down so the pickup row shows a skeleton while a
                // location lookup runs.
                AddressCard(draft.pickup, draft.dropoff, state.value.locationPending, onAdresAc, Modifier.entrance(120))
                // Reads the permission state at tap time, not at composition, so a grant made in
                // system settings in the meantime is picked up.
                customerChip("\u015eu anki konumum", {
                    val granted = locationPermissions.any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
                    if (granted) {
                        fetchLocation()
                    } else {
                        permissionLauncher.launch(locationPermissions)
                    }
                }, Modifier.entrance(160), {
                    Icon(imageVector = Icons.Outlined.MyLocation, contentDescription = null, modifier = Modifier.size(Spacing.iconSize), tint = theme.colors.accent)
                }, !state.value.locationPending)
                val error = state.value.error
                if (error != null) {
                    // Retry calls fetchLocation directly and does not check permissions again.
                    ErrorStateWithMessage(message = error, online = online, mode = ErrorMode.Satir, onRetry = { fetchLocation() })
                }
                // The section heading and the rows are skipped when the list is empty.
                if (!savedAddresses.value.isEmpty()) {
                    SkText(text = "SON KULLANILANLAR", style = TextStyles.section, color = theme.colors.textSecondary)
                    // The row index is passed to the entrance modifier, so each row gets a
                    // different argument.
                    savedAddresses.value.forEachIndexed { index, kayitliAdres ->
                        RecentAddressRow(kayitliAdres, { koordinatoru.selectSavedAddress(draft, kayitliAdres) }, Modifier.staggeredEntrance(index))
                    }
                }
                Spacer(modifier = Modifier.height(Spacing.xl))
            }
            Column(modifier = Modifier.padding(horizontal = Spacing.screenPadding), verticalArrangement = Arrangement.spacedBy(Spacing.xs), horizontalAlignment = Alignment.Start) {
                val pickup = draft.pickup
                val dropoff = draft.dropoff
                // Enabled only when both draft addresses exist and have coordinates. For example,
                // a pickup with coordinates and a null drop-off gives true && false, so the button
                // stays disabled.
                customerMainButton("Devam et  \u2192", onDevam, Modifier, pickup != null && pickup.hasCoordinates && dropoff != null && dropoff.hasCoordinates)
                RoadStripe(Modifier.padding(top = Spacing.xs))
                var courierRowModifier = Modifier.fillMaxWidth().heightIn(min = theme.dimens.touchTarget)
                // The row only becomes clickable when a handler is given. With null it still shows
                // its two labels but does not react to taps.
                if (onSecondaryClick != null) {
                    courierRowModifier = courierRowModifier.pressClickable(onClick = onSecondaryClick)
                }
                Row(modifier = courierRowModifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                    SkText(text = "Kurye misiniz?", style = TextStyles.label, color = theme.colors.textSecondary)
                    Spacer(modifier = Modifier.size(Spacing.xxs))
                    SkText(text = "Giri\u015f yap \u2192", style = TextStyles.label, color = theme.colors.accent)
                }
            }
        }
        // Drawn after the column inside the Box, so it sits on top of the content. Tapping the
        // card asks the view model to dismiss it.
        val toastMessage = state.value.toastMessage
        if (toastMessage != null) {
            Box(modifier = Modifier.align(Alignment.BottomCenter).padding(Spacing.md).navigationBarsPadding().skCard(theme, Spacing.sm).pressClickable(onClick = { model.dismissToast() })) {
                SkText(text = toastMessage, style = TextStyles.label, color = theme.colors.textPrimary)
            }
        }
    }
}

@Composable
private fun AddressCard(pickup: TaslakAdres?, dropoff: TaslakAdres?, loading: Boolean, onAdresAc: (AddressTarget) -> Unit, modifier: Modifier) {
    val theme = LocalSkTheme.current
    Column(modifier = modifier.fillMaxWidth().skCard(theme, 0.dp)) {
        // showLine is true only here, so the vertical stripe runs from the pickup point down
        // toward the drop-off row below the divider.
        AddressRow(target = AddressTarget.Alis, adres = pickup, loading = loading, showLine = true, onClick = {
            onAdresAc(AddressTarget.Alis)
        })
        customerDivider(Modifier.padding(start = Spacing.dividerInset))
        AddressRow(target = AddressTarget.Teslim, adres = dropoff, loading = false, showLine = false, onClick = {
            onAdresAc(AddressTarget.Teslim)
        })
    }
}

@Composable
private fun AddressRow(target: AddressTarget, adres: TaslakAdres?, loading: Boolean, showLine: Boolean, onClick: () -> Unit) {
    val theme = LocalSkTheme.current
    val colors = theme.colors
    Row(modifier = Modifier.fillMaxWidth().heightIn(min = theme.dimens.touchTarget).pressClickable(onClick = onClick).padding(horizontal = Spacing.md, vertical = Spacing.sm), horizontalArrangement = Arrangement.spacedBy(Spacing.sm), verticalAlignment = Alignment.Top) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The point marker gets true only for AddressTarget.Alis, so the two rows are drawn
            // with different markers.
            addressPoint(target == AddressTarget.Alis, Modifier)
            if (showLine) {
                RoadStripe(Modifier.padding(top = Spacing.xxs), StripeOrientation.Dikey, 28.dp)
            }
        }
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(Spacing.xxs)) {
            SkText(text = target.title, style = TextStyles.section, color = colors.textSecondary)
            if (loading) {
                SkeletonBox(height = 16.dp)
            } else if (adres != null && adres.hasCoordinates) {
                SkText(text = adres.buildFullAddress(), style = TextStyles.title, color = colors.textPrimary)
                // The district line is added only when the address has a district. A null district
                // leaves just the full address.
                adres.district?.let {
                    SkText(text = it, style = TextStyles.label, color = colors.textSecondary)
                }
            } else {
                SkText(text = target.placeholder, style = TextStyles.body, color = colors.textMuted)
            }
        }
        Icon(imageVector = Icons.Outlined.ChevronRight, contentDescription = null, modifier = Modifier.size(Spacing.iconSize), tint = colors.textMuted)
    }
}

@Composable
private fun RecentAddressRow(adres: KayitliAdres, onClick: () -> Unit, modifier: Modifier) {
    val icon: ImageVector
    val theme = LocalSkTheme.current
    val colors = theme.colors
    // The icon is picked from words in the saved address label.
    val lower = adres.label.lowercase(Locale.forLanguageTag("tr-TR"))
    // The home words are tested first, so a label such as "Home Office" becomes "home office",
    // matches "home", and gets the Home icon even though it also contains "office". Matching is by
    // substring, so the word may appear anywhere in the label.
    if (lower.contains("ev") || lower.contains("home")) {
        icon = Icons.Outlined.Home
    } else {
        // Labels that match none of the work words fall through to the generic Place icon.
        if (!(lower.contains("i\u015f") || lower.contains("ofis") || lower.contains("work"))) {
            icon = Icons.Outlined.Place
        } else {
            icon = Icons.Outlined.Business
        }
    }
    Row(modifier = modifier.fillMaxWidth().heightIn(min = theme.dimens.touchTarget).pressClickable(onClick = onClick).padding(vertical = Spacing.xs), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(Spacing.sm)) {
        Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(Spacing.iconSize), tint = colors.textSecondary)
        // The row shows displayLabel, while the icon was chosen from label, so the two properties
        // can differ.
        SkText(text = adres.displayLabel, style = TextStyles.body, modifier = Modifier.weight(1f), color = colors.textPrimary, maxLines = 1)
        Icon(imageVector = Icons.Outlined.ArrowOutward, contentDescription = null, modifier = Modifier.size(Spacing.iconSize), tint = colors.textMuted)
    }
}
