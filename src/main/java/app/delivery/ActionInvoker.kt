/*
 * Bundles click handlers for several screens into one callable class. Each instance holds up to
 * four values plus an integer kind, and invoke() casts the slots back to the types that kind
 * expects and runs the matching branch. The secondary constructors fix the slot order and kind for
 * four branches, while kinds 0, 2 and 4 fill the slots through the primary constructor in branch
 * order. The branches cover location and camera permission checks, saving an address draft and
 * picking the next route, bidding, password submission, notification permissions, and moving
 * WorkManager work to a foreground service.
 */
package app.delivery

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.work.impl.foreground.SystemForegroundService
import auction.ui.ActionRunner
import auction.ui.PlaceBidCoroutine
import app.documents.DocumentSourceSheetKt
import app.ui.components.DocumentSourceState
import app.forms.StateCollector
import app.permissions.PermissionHelper
import app.coroutines2.AppCoroutine
import com.fentazo.sadecekurye.auction.AuctionCourierViewModel
import com.fentazo.sadecekurye.core.domain.model.DeliveryListing
import com.fentazo.sadecekurye.feature.profile.presentation.ProfileViewModel
import com.fentazo.sadecekurye.musteri.A1GonderiBaslatViewModel
import com.fentazo.sadecekurye.musteri.A2AdresViewModel
import com.fentazo.sadecekurye.musteri.MusteriAkisKoordinatoru
import com.fentazo.sadecekurye.musteri.TaslakAdres
import java.util.UUID
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Runs one of several handlers, chosen by [kind], with up to four captured values.
class ActionInvoker(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int,
) : () -> Any? {

    /**
     * Kind 6 has no branch of its own, so it runs the else branch. The launcher goes into first
     * and the context into second, the reverse of the parameter order.
     */
    constructor(
        context: Context,
        permissionsLauncher: ActivityResultLauncher<Array<String>>,
        notificationLauncher: ActivityResultLauncher<String>,
        action: State<*>,
    ) : this(permissionsLauncher, context, notificationLauncher, action, 6)

    /**
     * Kind 5 slot order: view model first, password state second, onDone third, dialog flag
     * fourth. This matches the casts in branch 5.
     */
    constructor(
        passwordState: MutableState<*>,
        dialogVisibleState: MutableState<*>,
        viewModel: ProfileViewModel,
        onDone: () -> Any?,
    ) : this(viewModel, passwordState, onDone, dialogVisibleState, 5)

    /**
     * Kind 1 moves the coordinator into the second slot and onNavigate into the fourth, matching
     * the casts in branch 1.
     */
    constructor(
        viewModel: A2AdresViewModel,
        onNavigate: (Any?) -> Any?,
        coordinator: MusteriAkisKoordinatoru,
        targetState: State<*>,
    ) : this(viewModel, coordinator, targetState, onNavigate, 1)

    /**
     * Kind 3 puts the context in the second slot and the id in the third, which is where branch 3
     * reads them.
     */
    constructor(
        updater: m3.m_2,
        id: UUID,
        foregroundInfo: c3.l_2,
        context: Context,
    ) : this(updater, context, id, foregroundInfo, 3)

    /**
     * Slots are cast unchecked, so an instance whose slots do not fit its kind fails with
     * ClassCastException when invoked, not when built. Every branch returns Unit except branch 3,
     * which returns null.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val viewModel: A1GonderiBaslatViewModel = first as A1GonderiBaslatViewModel
                val context: Context = second as Context
                val onPermissionGranted = third as Function0<*>
                val onPermissionMissing = fourth as Function1<Any?, *>
                // The two updates run in order, and the second lambda receives the state produced
                // by the first.
                viewModel.uiState.update { OrderStartUiState.copyWith(it, false, null, null, 11) }
                viewModel.uiState.update { OrderStartUiState.copyWith(it, true, null, null, 10) }
                // A result of 0 is PackageManager.PERMISSION_GRANTED, so one granted entry in
                // locationPermissions is enough. An empty list yields false.
                val hasLocationPermission: Boolean = OrderStartScreenKt.locationPermissions
                    .any { permission: String ->
                        ContextCompat.checkSelfPermission(context, permission) == 0
                    }
                if (hasLocationPermission) {
                    onPermissionGranted.invoke()
                } else {
                    // Without any location permission, the caller's handler receives
                    // AddressTarget.Alis instead of the granted callback running.
                    onPermissionMissing.invoke(AddressTarget.Alis)
                }
                Unit
            }
            1 -> {
                val viewModel: A2AdresViewModel = first as A2AdresViewModel
                val coordinator: MusteriAkisKoordinatoru = second as MusteriAkisKoordinatoru
                val targetState: State<*> = third as State<*>
                val onNavigate = fourth as Function1<Any?, *>
                viewModel.uiState.update {
                    AddressFormState.copyWith(
                        it, null, 0.0, 0.0, null, null, false, null, false, null, null, null, null,
                        null, null, null, false, null, false, null, false, null, false, 33161215,
                    )
                }
                // The value is read after the update above, so canProceed() judges the updated
                // form.
                val formState: AddressFormState = viewModel.uiState.value
                val canProceed: Boolean = formState.canProceed()
                val recipientIsSelf: Boolean = formState.recipientIsSelf
                val resolvedAddress: TaslakAdres? = if (canProceed) formState.resolvedAddress else null
                // A draft exists only when canProceed() holds and a resolved address is present.
                // Otherwise address stays null, and nothing is saved and no navigation happens.
                val address: TaslakAdres? = if (canProceed && resolvedAddress != null) {
                    // Each free-text field passes through StateCollector.normalize. Contact name
                    // is kept only for a delivery to someone else, phone for any delivery, and the
                    // flag is true only for a delivery to oneself. For example, a delivery with
                    // recipientIsSelf true keeps the phone, drops the name and sets the flag.
                    TaslakAdres.copyWith(
                        resolvedAddress,
                        StateCollector.normalize(formState.directions),
                        StateCollector.normalize(formState.building),
                        StateCollector.normalize(formState.floor),
                        StateCollector.normalize(formState.apartment),
                        StateCollector.normalize(formState.doorCode),
                        if (formState.isDelivery() && !recipientIsSelf) StateCollector.normalize(formState.contactName) else null,
                        if (formState.isDelivery()) StateCollector.normalize(formState.contactPhone) else null,
                        formState.isDelivery() && recipientIsSelf,
                        15,
                    )
                } else {
                    null
                }
                if (address != null) {
                    // The target is taken from targetState rather than from formState, using
                    // whatever that state holds at click time.
                    val addressTarget: AddressTarget = (targetState.value as AddressFormState).target
                    coordinator.updateAddress(address, addressTarget)
                    coordinator.saveRecentAddress(address, null)
                    val route: Any = if (addressTarget == AddressTarget.Alis) {
                        // This read happens after updateAddress and saveRecentAddress have been
                        // called.
                        val selectedAddress: TaslakAdres? = coordinator.currentState().selectedAddress
                        // For the Alis target, a missing selected address or one without
                        // hasOpenAddress() leads to the entry route. Every other case, including
                        // any non-Alis target, takes the skip route.
                        if (selectedAddress == null || !selectedAddress.hasOpenAddress()) {
                            AddressEntryRoute()
                        } else {
                            AddressSkipRoute
                        }
                    } else {
                        AddressSkipRoute
                    }
                    onNavigate.invoke(route)
                }
                Unit
            }
            2 -> {
                val documentSourceState: DocumentSourceState = first as DocumentSourceState
                val context: Context = second as Context
                val permissionLauncher = third as ActivityResultLauncher<String>
                val cameraLauncher = fourth as ActivityResultLauncher<*>
                // The sheet is hidden before either path, so it closes whether the camera opens
                // now or a permission prompt appears.
                documentSourceState.setSheetVisible(false)
                if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0) {
                    DocumentSourceSheetKt.launchCameraCapture(
                        context = context,
                        state = documentSourceState,
                        cameraLauncher = cameraLauncher,
                    )
                } else {
                    // Only the permission request happens in this call; the camera is not opened
                    // here.
                    permissionLauncher.launch("android.permission.CAMERA")
                }
                Unit
            }
            3 -> {
                val updater: m3.m_2 = first as m3.m_2
                val uuid: UUID = third as UUID
                val foregroundInfo: c3.l_2 = fourth as c3.l_2
                val context: Context = second as Context
                // The UUID's string form is the key for both the lookup and the processor maps
                // below.
                val workSpecId: String = uuid.toString()
                val workSpec: l3.q_2? = updater.c.j(workSpecId)
                // The throw happens when the lookup yields null or the condition on it holds. Its
                // message ties this to setForegroundAsync() completing before the worker returns
                // its Result.
                if (workSpec == null || workSpec.b.a()) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                // Moves the enqueued work into the foreground set and starts the foreground service for it.
                val processor: d3.e_2 = updater.b
                // Holding this lock keeps the map move and the wake-lock setup together as one
                // step.
                synchronized(processor.k) {
                    c3.v.e().f(d3.e_2.l, "Moving WorkSpec ($workSpecId) to the foreground")
                    // If the id is not in this map, nothing moves and no service starts here, but
                    // the notify intent below is still sent.
                    val wrapper: d3.e0_2? = processor.g.remove(workSpecId) as d3.e0_2?
                    if (wrapper != null) {
                        // The wake lock is created and acquired only while the field is null, and
                        // is then kept for later moves.
                        if (processor.a == null) {
                            val wakeLock = m3.j.a(processor.b, "ProcessorForegroundLck")
                            processor.a = wakeLock
                            wakeLock.acquire()
                        }
                        processor.f.put(workSpecId, wrapper)
                        val startIntent: Intent = k3.a_2.a(processor.b, fa.l_2.p(wrapper.a_3), foregroundInfo)
                        ContextCompat.startForegroundService(processor.b, startIntent)
                    }
                }
                val generationalId: l3.j = fa.l_2.p(workSpec)
                k3.a_2.p
                // Sends ACTION_NOTIFY to SystemForegroundService carrying the notification id,
                // service type, notification, and the work's id and generation.
                val intent = Intent(context, SystemForegroundService::class.java)
                intent.action = "ACTION_NOTIFY"
                intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a)
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b)
                intent.putExtra("KEY_NOTIFICATION", foregroundInfo.c)
                intent.putExtra("KEY_WORKSPEC_ID", generationalId.a)
                intent.putExtra("KEY_GENERATION", generationalId.b)
                context.startService(intent)
                null
            }
            4 -> {
                val auctionCourierViewModel: AuctionCourierViewModel = first as AuctionCourierViewModel
                val deliveryListing: DeliveryListing = second as DeliveryListing
                val mutableState: MutableState<String> = third as MutableState<String>
                val mutableState_2: MutableState<String> = fourth as MutableState<String>
                val amount: Double? = mutableState.value.toDoubleOrNull()
                if (amount != null) {
                    val listingId: String = deliveryListing.id
                    val value: String = mutableState_2.value
                    // A blank note such as "   " is sent as null.
                    val note: String? =
                        if (!value.isBlank()) {
                            value
                        } else {
                            null
                        }
                    // The bid runs in viewModelScope, so it is cancelled when the view model is
                    // cleared, not when the screen leaves composition.
                    auctionCourierViewModel.viewModelScope.launch(
                        block = PlaceBidCoroutine(auctionCourierViewModel, listingId, amount, note),
                    )
                }
                Unit
            }
            5 -> {
                val profileViewModel: ProfileViewModel = first as ProfileViewModel
                val mutableState: MutableState<String> = second as MutableState<String>
                val onDone = third as Function0<*>
                val mutableState_2: MutableState<Boolean> = fourth as MutableState<Boolean>
                // The password is captured before the field is cleared, so the coroutine submits
                // the typed value.
                val password: String = mutableState.value
                // The dialog closes and the field empties before the request starts, not after it
                // finishes.
                mutableState_2.value = false
                mutableState.value = ""
                // onDone is not called here; it is wrapped in ActionRunner with kind 2 and handed
                // to the coroutine.
                val resultCallback = ActionRunner(onDone, 2)
                profileViewModel.viewModelScope.launch(
                    block = AppCoroutine(profileViewModel, password, resultCallback, 24),
                )
                Unit
            }
            else -> {
                val context: Context = second as Context
                val permissionsLauncher = first as ActivityResultLauncher<Array<String>>
                val notificationLauncher = third as ActivityResultLauncher<String>
                // state.value is read at call time, so the function stored most recently is the
                // one that runs.
                val state: State<*> = fourth as State<*>
                val permissions: Array<String> = PermissionHelper.requiredPermissions
                // One granted permission is enough. An empty array yields false, so the launcher
                // would then be called with no permissions.
                val anyGranted: Boolean = permissions
                    .any { permission: String ->
                        ContextCompat.checkSelfPermission(context, permission) == 0
                    }
                // With none granted, all permissions are requested. With some granted and
                // notification permission held, the stored action runs. Otherwise only
                // POST_NOTIFICATIONS is requested.
                if (!anyGranted) {
                    permissionsLauncher.launch(permissions)
                } else if (PermissionHelper.hasNotificationPermission(context)) {
                    (state.value as Function0<*>).invoke()
                } else {
                    notificationLauncher.launch("android.permission.POST_NOTIFICATIONS")
                }
                Unit
            }
        }
    }
}
