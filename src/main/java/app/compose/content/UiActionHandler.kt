/*
 * Packs many UI callbacks into one `() -> Any?` class. The constructor captures a kind, a target
 * and an argument, and `invoke` casts both to the types that kind expects and runs one action:
 * forwarding to a callback, updating view model state, writing a Compose state, or navigating.
 * Most branches return Unit, but kinds 11 and 21 return a Boolean and kind 17 a one-element list,
 * so callers must know which kind they built.
 */
package app.compose.content

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.auth2.LicenseClass
import app.auth2.LoginState
import app.auth2.VehicleType
import app.delivery.AddressSuggestion
import app.delivery.AdresInvokeLambda
import app.delivery.A4Durumu as EstimateState2
import app.delivery.Label
import app.delivery.OrderTab
import app.delivery.PackageSize
import app.delivery.requestLastLocation
import app.di2.OnboardingRole
import app.di2.RolePreferences
import app.di2.RoleState
import app.feed.coroutines.FeedState
import app.source.DocumentSource
import app.theme.Theme
import app.theme.UserRole
import app.onboarding.OnboardingPrefs
import com.fentazo.sadecekurye.core.domain.model.DeliveryListing
import com.fentazo.sadecekurye.core.domain.model.DeliveryOrder
import com.fentazo.sadecekurye.core.domain.model.LeaderboardPeriod
import com.fentazo.sadecekurye.core.domain.model.ReferralStats
import com.fentazo.sadecekurye.feature.auth.presentation.KuryeBasvuruViewModel
import com.fentazo.sadecekurye.feature.auth.presentation.LoginViewModel
import com.fentazo.sadecekurye.feature.map.presentation.MapViewModel
import com.fentazo.sadecekurye.feature.profile.presentation.ProfileViewModel
import com.fentazo.sadecekurye.musteri.A2AdresViewModel
import com.fentazo.sadecekurye.musteri.A3PaketViewModel
import com.fentazo.sadecekurye.musteri.A9TeslimViewModel
import com.fentazo.sadecekurye.musteri.MusteriAkisKoordinatoru
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Click and state callbacks; kind picks the action run on target with argument.
class UiActionHandler(
    private val kind: Int,
    private val target: Any,
    private val argument: Any
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> @Suppress("UNCHECKED_CAST") (target as (LeaderboardPeriod) -> Unit).invoke(argument as LeaderboardPeriod)
            1 -> @Suppress("UNCHECKED_CAST") (target as (OrderTab) -> Unit).invoke(argument as OrderTab)
            2 -> @Suppress("UNCHECKED_CAST") (target as (AddressSuggestion) -> Unit).invoke(argument as AddressSuggestion)
            3 -> @Suppress("UNCHECKED_CAST") requestLastLocation(target as Context, AdresInvokeLambda(argument as A2AdresViewModel, 0) as (Double, Double) -> Unit)
            4 -> {
                val firebase = target as MusteriAkisKoordinatoru
                val size = argument as PackageSize
                // Reselecting the size already held in the coordinator's state makes no call, so
                // only a real change reaches `boyutSec`.
                if (firebase.uiState.boyut != size) {
                    firebase.boyutSec(size)
                }
            }
            5 -> {
                val viewModel = target as A3PaketViewModel
                val koordinator = argument as MusteriAkisKoordinatoru
                // Clears both photo flags and the preview in one atomic update, then turns
                // insurance off on the coordinator.
                viewModel.uiState.update { it.copy(fotografYukleniyor = false, fotografHatasi = false, onizleme = null) }
                koordinator.sigortaSec(false)
            }
            // Passes the negation of the current flag, so each call toggles it.
            6 -> @Suppress("UNCHECKED_CAST") (target as (Boolean) -> Unit)
                .invoke(!(argument as EstimateState2).yogunlukAciklamasiAcik)
            7 -> {
                val viewModel = target as A9TeslimViewModel
                val tag = argument as Label
                viewModel.uiState.update { current ->
                    val tags = current.secilenEtiketler.toMutableSet()
                    // `Set.add` returns false when the tag is already present, so the tag is
                    // removed instead. With {A} selected, tapping A yields {} and tapping B yields
                    // {A, B}. Working on a copy leaves the previous state's set untouched.
                    if (!tags.add(tag)) {
                        tags.remove(tag)
                    }
                    current.copy(secilenEtiketler = tags)
                }
            }
            8 -> @Suppress("UNCHECKED_CAST") (target as (String) -> Unit)
                .invoke(argument as String)
            // The route depends on the Boolean read at click time: true goes to musteri/odeme,
            // false to musteri/dogrula.
            9 -> @Suppress("UNCHECKED_CAST") (target as NavController).navigate(
                if ((argument as State<Boolean>).value) "musteri/odeme" else "musteri/dogrula"
            )
            10 -> {
                val onboardingPrefs = target as OnboardingPrefs
                val rolePreferences = argument as RolePreferences
                onboardingPrefs.markSeen(OnboardingRole.Customer)
                rolePreferences.setRole(OnboardingRole.Customer)
            }
            // True once the pager is on or past the last page. With three pages lastIndex is 2, so
            // page 2 gives true and page 1 false. An empty list gives lastIndex -1, so every page
            // gives true.
            11 -> return (target as PagerState).currentPage >=
                (argument as List<*>).lastIndex
            12 -> @Suppress("UNCHECKED_CAST") (target as (String) -> Unit)
                .invoke((argument as ReferralStats).shareText)
            13 -> {
                val theme = argument as Theme
                // A View whose context is not an Activity yields null here, and the status bar is
                // left unchanged.
                val activity = (target as View).context as? Activity
                val window = activity?.window
                if (window != null) {
                    window.statusBarColor = theme.colors.primary.toArgb()
                    // True makes the system draw dark status bar icons. Every role except Kurye
                    // gets dark icons over the primary colour, and Kurye gets light ones.
                    WindowCompat.getInsetsController(window, target as View).isAppearanceLightStatusBars =
                        theme.role != UserRole.Kurye
                }
            }
            14 -> {
                @Suppress("UNCHECKED_CAST")
                argument as MutableState<Boolean>
                with(target as KuryeBasvuruViewModel) {
                    updateState { it.copy(nfcVerified = true) }
                }
                // The Boolean state is set to false only after the view model has recorded the NFC
                // check as verified.
                argument.value = false
            }
            15 -> {
                val viewModel = target as KuryeBasvuruViewModel
                val vehicle = argument as VehicleType
                viewModel.updateState {
                    it.copy(
                        vehicleType = vehicle,
                        licenseClass = if (vehicle == VehicleType.BISIKLET) LicenseClass.YOK else it.licenseClass,
                        vehicleTypeError = null
                    )
                }
            }
            16 -> {
                val viewModel = target as LoginViewModel
                @Suppress("UNCHECKED_CAST")
                val changing = !(argument as State<LoginState>).value.phoneMode
                viewModel.updateState {
                    it.copy(
                        phoneError = null,
                        phoneMode = changing,
                        verificationId = null,
                        isCodeSent = false,
                        codeError = "",
                        error = null
                    )
                }
            }
            17 -> return listOf(
                Pair(
                    target as DocumentSource,
                    argument as kotlin.reflect.KClass<*>
                )
            )
            18 -> @Suppress("UNCHECKED_CAST") (argument as MutableState<RoleState>).value = target as RoleState
            19 -> @Suppress("UNCHECKED_CAST") (target as (OnboardingRole) -> Unit)
                .invoke(argument as OnboardingRole)
            20 -> {
                @Suppress("UNCHECKED_CAST")
                argument as MutableState<Boolean>
                argument.value = false
                (target as NavController).navigate("kurye_basvuru")
            }
            21 -> {
                val listState = target as LazyListState
                @Suppress("UNCHECKED_CAST")
                val state = argument as State<FeedState>
                val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                // Asks for more posts when the last visible index is within three of the end and a
                // load is allowed. With 20 posts, index 17 gives true and 16 gives false. If
                // `hasMore` is false or `isLoading` is true, the result is always false.
                return lastVisible >= state.value.posts.size - 3 &&
                    state.value.hasMore &&
                    !state.value.isLoading
            }
            22 -> @Suppress("UNCHECKED_CAST") (target as (String) -> Unit)
                .invoke((argument as DeliveryOrder).trackingNumber)
            // ACTION_DIAL only opens the dialer with the number filled in. The user still places
            // the call, so no call permission is needed.
            23 -> (target as Context).startActivity(
                Intent(Intent.ACTION_DIAL, Uri.parse("tel:${argument as String}"))
            )
            24 -> {
                val viewModel = target as MapViewModel
                val orderId = (argument as DeliveryOrder).id
                // `markDelivered` runs in a coroutine on the view model's scope. It outlives the
                // click and is cancelled when the view model is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.markDelivered(orderId)
                }
            }
            25 -> @Suppress("UNCHECKED_CAST") (argument as MutableState<DeliveryListing>).value = target as DeliveryListing
            26 -> {
                @Suppress("UNCHECKED_CAST")
                argument as MutableState<Boolean>
                argument.value = false
                (target as () -> Any?).invoke()
            }
            27 -> {
                val viewModel = target as ProfileViewModel
                // `logout` is only launched here, and the argument callback runs right away
                // without waiting for it to finish.
                viewModel.viewModelScope.launch {
                    viewModel.logout()
                }
                (argument as () -> Any?).invoke()
            }
            28 -> {
                val viewModel = target as ProfileViewModel
                // argument is the password the user typed to confirm, as on the profile screen.
                viewModel.viewModelScope.launch {
                    viewModel.deleteAccount(argument as String)
                }
            }
            else -> {
                (target as () -> Any?).invoke()
                (argument as () -> Any?).invoke()
            }
        }
        return Unit
    }
}
