/*
 * Bundles unrelated screen actions behind one no-argument function. The constructor keeps three
 * untyped slots and a kind, and invoke casts the slots to the types that kind expects before
 * running it. The primary constructor takes the slots in the order first, third, second, and the
 * secondary constructors map their typed arguments into that order. A slot of the wrong type fails
 * with ClassCastException only when invoke runs. Most kinds return Unit; kind 4 returns null and
 * kind 7 returns a CameraContent.
 */
package app.delivery

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.Logger
import androidx.work.WorkInfo
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.utils.WorkProgressUpdater
import androidx.work.impl.utils.WorkProgressUpdaterInternals
import app.auth2.LicenseClass
import app.delivery.A8Durumu as TrackingUiState
import app.delivery.GonderiTaslagi as ParcelDraft
import app.bugun.screen.DailyState
import app.compose.ClickAction
import app.compose.support.LauncherCallback
import app.compose.support.ValueCallback
import app.di2.OnboardingRole
import app.di2.ProfileRefreshJob
import app.onboarding.OnboardingPrefs
import app.signalr.ErrorIgnoringConsumer
import app.signalr.HubSender
import app.listeners.SuccessListenerAdapter
import camera.CameraController
import com.google.android.gms.maps.model.LatLng as CameraCenter
import composable.ComposableFunction2
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import app.auth.TokenManager
import com.google.android.gms.tasks.CancellationTokenSource
import com.microsoft.signalr.HubConnection
import com.fentazo.sadecekurye.bugun.BugunViewModel
import com.fentazo.sadecekurye.feature.tracking.presentation.TrackingViewModel
import com.fentazo.sadecekurye.musteri.A1GonderiBaslatViewModel
import com.fentazo.sadecekurye.musteri.A8TakipViewModel
import com.fentazo.sadecekurye.musteri.KayitliAdres
import com.fentazo.sadecekurye.musteri.MusteriAkisKoordinatoru
import com.fentazo.sadecekurye.musteri.TaslakAdres
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Actions of several screens in one class; [kind] selects which one runs.
class MultiAction(private val first: Any?, private val third: Any?, private val second: Any?, private val kind: Int) : () -> Any? {

    /**
     * Kind 1 puts the context in first, the coordinator in third and the view model in second.
     */
    constructor(context: Context, vm: A1GonderiBaslatViewModel, koordinatoru: MusteriAkisKoordinatoru) : this(context, koordinatoru, vm, 1)

    /**
     * Kind 12 drops owner and puts the job, hub reference and sender in first, third and second.
     */
    constructor(job: Job, hubRef: AtomicReference<HubConnection?>, owner: Any?, connectionRef: HubSender) : this(job, hubRef, connectionRef, 12)

    override fun invoke(): Any? {
when (kind) {

    0 -> {
        val parcel = first as ParcelDraft
        val koordinatoru = third as MusteriAkisKoordinatoru
        val kayit = second as KayitliAdres
        val adres = kayit.address.copy()
        // If the draft's pickup already has an open address, the chosen address fills
        // AddressTarget.Teslim; otherwise it fills AddressTarget.Alis. In both cases it is also
        // saved as a recent address under the saved label.
        koordinatoru.updateAddress(adres, if (parcel.pickup?.hasOpenAddress() == true) AddressTarget.Teslim else AddressTarget.Alis); koordinatoru.saveRecentAddress(adres, kayit.label)
    }

    1 -> {
        val context = first as Context
        val koordinatoru = third as MusteriAkisKoordinatoru
        val vm = second as A1GonderiBaslatViewModel
        val client = LocationServices.getFusedLocationProviderClient(context)
        fun deliverCurrentLocation() {
            try {
                // Requests one location fix at balanced power accuracy. A non-null fix sets the
                // Alis address with placeholder text and the fix's coordinates, a null fix calls
                // onLocationFailed, and a failed task goes to the view model through the adapter.
                client.getCurrentLocation(Priority.PRIORITY_BALANCED_POWER_ACCURACY, CancellationTokenSource().token)
                    .addOnSuccessListener(SuccessListenerAdapter({ location: android.location.Location? -> if (location != null) { koordinatoru.updateAddress(TaslakAdres(openAddress = "Konumu adresle eşleniyor...", latitude = location.latitude, longitude = location.longitude), AddressTarget.Alis) } else vm.onLocationFailed() }, 1))
                    .addOnFailureListener(SuccessListenerAdapter(vm, 2))
            } catch (_: Throwable) {
                // An exception thrown while starting the request takes the same path as a null
                // fix.
                vm.onLocationFailed()
            }
        }
        deliverCurrentLocation()
    }

    2 -> {
        val state = first as State<TrackingUiState>
        val clipboard = third as androidx.compose.ui.platform.ClipboardManager
        val vm = second as A8TakipViewModel
        state.value.trackingNumber?.let {
            clipboard.setText(androidx.compose.ui.text.AnnotatedString(it))
            vm.viewModelScope.launch {
                kotlinx.coroutines.delay(1_500)
            }
        }
    }

    3 -> {
        val prefs = first as OnboardingPrefs
        val role = third as OnboardingRole
        val action = second as ClickAction
        prefs.markSeen(role)
        action()
    }

    4 -> {
        val updater = first as WorkProgressUpdater
        val id = third as UUID
        val data = second as Data
        val workSpecId: String = id.toString()
        Logger.get().debug(WorkProgressUpdaterInternals.TAG, "Updating progress for $id ($data)")
        val workDatabase = WorkProgressUpdaterInternals.database(updater)
        // The lookup and the insert share one transaction. endTransaction in finally commits only
        // if setTransactionSuccessful was reached; otherwise the transaction rolls back.
        workDatabase.beginTransaction()
        try {
            val workSpec = workDatabase.workSpecDao().getWorkSpec(workSpecId)
            // A missing work spec throws IllegalStateException, which the catch below logs and
            // rethrows.
            checkNotNull(workSpec) { "Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result." }
            // Progress is stored only while the work is RUNNING. In any other state the call only
            // logs a warning and commits a transaction that wrote nothing.
            if (workSpec.state == WorkInfo.State.RUNNING) {
                val workProgressDao = workDatabase.workProgressDao()
                workProgressDao.insert(WorkProgress(workSpecId, data))
            } else {
                Logger.get().warning(WorkProgressUpdaterInternals.TAG, "Ignoring setProgressAsync(...). WorkSpec ($workSpecId) is not in a RUNNING state.")
            }
            workDatabase.setTransactionSuccessful()
        } catch (e: Throwable) {
            Logger.get().error(WorkProgressUpdaterInternals.TAG, "Error updating Worker progress", e)
            throw e
        } finally {
            workDatabase.endTransaction()
        }
        return null
    }

    // Kinds 5 and 6 first hand the value to the callback, a LicenseClass here and a String in kind
    // 6, and then set the flag to false.
    5 -> {
        (first as ValueCallback<LicenseClass>)(third as LicenseClass)
        (second as MutableState<Boolean>).value = false
    }

    6 -> {
        (first as ValueCallback<String>)(third as String)
        (second as MutableState<Boolean>).value = false
    }

    // Builds the content from the session's source, the composable and the second slot, and
    // returns it without invoking it.
    7 -> return CameraContent((first as CameraSession).source, third as ComposableFunction2, second)

    8 -> {
        val scope = first as CoroutineScope
        val context = third as Context
        val tokens = second as TokenManager
        scope.launch { 
            // runCatching swallows any failure of the refetch, so the launched coroutine never
            // fails with it.
            runCatching { ProfileRefreshJob(context, tokens).refetch() }
        }
    }

    9 -> {
        val context = first as Context
        val (onGranted, onRequest) = third as LauncherCallback to second as LauncherCallback
        // If the camera permission is granted, the first launcher runs with null input; otherwise
        // the second launcher requests the CAMERA permission.
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) onGranted.launch(null)
        else onRequest.launch(android.Manifest.permission.CAMERA)
    }

    10 -> {
        val scope = first as CoroutineScope
        val controller = third as CameraController
        val state = second as State<MapCenter?>
        scope.launch {
            // Nothing happens while there is no centre yet.
            val target = state.value ?: return@launch
            // Zooms below 9 or at 15 and above are kept, and anything in between is raised to
            // 15.5. For example, 12 becomes 15.5, while 8 stays 8 and 17 stays 17.
            val zoom = if (target.zoom < 9f) target.zoom else if (target.zoom < 15f) 15.5f else target.zoom
            controller.flyTo(
                center = CameraCenter(target.latitude, target.longitude),
                zoom = zoom,
                durationMillis = 560,
            )
        }
    }

    11 -> {
        val vm = first as BugunViewModel
        val onFallback = third as ClickAction
        val uiState = second as State<DailyState>
        // The previous error is cleared on every call, online or not.
        vm.clearError()
        // Offline, the fallback runs instead of a fetch. Online, nothing happens while a status
        // update is in flight, an active summary only sets an error message, and otherwise orders
        // are fetched without the pull-to-refresh flag.
        if (uiState.value.online) {
            val current = vm.state.value
            if (!current.statusUpdating) {
                val currentSummary = current.summary
                if (currentSummary?.active == true) {
                    vm.state.update {
                        it.copy(
                            error = "Önce mevcut teslimatını tamamla.",
                        )
                    }
                } else {
                    vm.fetchOrders(viaPullToRefresh = false)
                }
            }
        } else {
            onFallback()
        }
    }

    12 -> {
        val connectionRef = second as HubSender
        val scope = first as Job
        val hubRef = third as java.util.concurrent.atomic.AtomicReference<HubConnection?>
        // The job is cancelled before the connection is taken down.
        scope.cancel()
        // getAndSet(null) gives the old connection to only one caller, so a repeated call finds
        // null and stops nothing.
        val old = hubRef.getAndSet(null)
        // runCatching swallows exceptions thrown while stopping, and errors reported by the
        // subscription go to ErrorIgnoringConsumer.
        runCatching { old?.stop()?.subscribe({ }, ErrorIgnoringConsumer) }
        // The sender is cleared only while it still holds this exact connection, so a newer
        // connection set in the meantime is kept.
        if (old != null && connectionRef.hubConnection === old) connectionRef.hubConnection = null
    }

    else -> {
        val vm = first as TrackingViewModel
        val mapUri = second as State<String?>
        val mutableGpsPermission = third as MutableState<Boolean>
        // The flag is reset before the tracking-number check, so it is cleared even when there is
        // no number and the call returns early.
        mutableGpsPermission.value = false
        val status = mapUri.value
        val n = vm.lastTrackingNumber ?: return Unit
        // Marks the last tracked order as Delivered and passes the current map state value as the
        // third argument; runCatching swallows any failure.
        vm.viewModelScope.launch { runCatching { vm.repository.updateStatus(n, "Delivered", status, null) } }
    }
}
        // Kinds without an early return end here with Unit.
        return Unit
    }
}
