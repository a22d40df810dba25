/*
 * Implements several screen callbacks as one function object: each `kind` reads its collaborators
 * by casting `first`, `second`, `third` and the call's input to fixed types. Some branches only
 * forward to a view model or callback. Others register something (a lifecycle observer, location
 * updates, a polling search) and return a handle built from what they registered. The caller must
 * build each instance with values whose types match the chosen kind, or the casts throw
 * ClassCastException when invoked.
 */
package app.coroutines

import android.content.Context
import android.net.Uri
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.lifecycle.viewModelScope
import app.compose.support.LauncherCallback
import app.delivery.AddressTarget
import app.delivery.DisposeDispatcher
import app.delivery.MapEffectLambda
import app.delivery.SearchPollingJob
import app.lifecycle.IndexedLifecycleObserver
import app.listeners.SuccessListenerAdapter
import app.map.sheet.NoOpDisposable
import app.profile.DocumentSlot
import app.profile.documentSlots
import app.ui.components.DisposableEffectHandle
import app.ui.components.DocumentSourceState
import app.ui.components.launchCameraCapture
import auth.nfc.ApduTransceiver
import auth.nfc.NfcUiState
import auth.nfc.scan
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.fentazo.sadecekurye.feature.profile.presentation.CourierComplianceViewModel
import com.fentazo.sadecekurye.kurye.B4BasvuruDurumuViewModel
import com.fentazo.sadecekurye.musteri.A1GonderiBaslatViewModel
import com.fentazo.sadecekurye.musteri.A7AraniyorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream

// One callback class shared by several screens; `kind` selects the behaviour.
class MultiCaseLambda(
  val first: Any?,
  val second: Any?,
  val third: Any?,
  val kind: Int,
) : (Any?) -> Any? {

  override fun invoke(input: Any?): Any? = when (this.kind) {
      0 -> {
        val onFirst = this.first as () -> Unit
        val onSecond = this.second as () -> Unit
        val viewModel = this.third as B4BasvuruDurumuViewModel
        val action = input as StatusAction
        // Ordinals 0 and 1 run the two captured callbacks, and 2 refreshes the view model; a
        // higher ordinal throws.
        when (action.ordinal) {
          0 -> onFirst()
          1 -> onSecond()
          2 -> viewModel.refresh()
          else -> throw NoWhenBranchMatchedException()
        }
        Unit
      }
      1 -> {
        val onDenied = this.first as () -> Unit
        val viewModel = this.second as A1GonderiBaslatViewModel
        val onPick = this.third as (AddressTarget) -> Unit
        val results = input as Map<String, Boolean>
        // An empty results map counts as denied.
        if (results.isNotEmpty() && results.values.all { it }) {
          // The view model is told about the grant before the address picker opens for
          // AddressTarget.Alis.
          viewModel.onPermissionsGranted()
          onPick(AddressTarget.Alis)
        } else {
          onDenied()
        }
        Unit
      }
      2 -> {
        val viewModel = this.first as A7AraniyorViewModel
        val orderId = this.second as String
        val trackingNo = this.third as String?
        val state = viewModel.uiState
        // Re-entering with the same order while its search polls does nothing except return the
        // dispose handle; a new order (or a stopped search) starts the status and elapsed-time
        // polling again through loadInitial, which keeps the known tracking number when given null.
        if (!viewModel.polling || state.value.orderId != orderId) {
          viewModel.loadInitial(orderId, trackingNo)
        }
        // This handle is returned whether or not polling was restarted.
        DisposeDispatcher(viewModel, 1)
      }
      3 -> {
        val source = this.first as DocumentSourceState
        val context = this.second as Context
        val permissionLauncher = this.third as LauncherCallback
        // True starts a camera capture, with the captured launcher cast to a Uri result launcher;
        // false reports no picked document to the source.
        if (input as Boolean) {
          @Suppress("UNCHECKED_CAST")
          launchCameraCapture(context, source, permissionLauncher as androidx.activity.result.ActivityResultLauncher<Uri>)
        } else {
          source.onPicked(null)
        }
        Unit
      }
      4 -> {
        val owner = this.first as androidx.lifecycle.LifecycleOwner
        val adapter = this.second as NfcAdapter
        val hasNfcHw = this.third as MutableState<Boolean?>
        val observer = IndexedLifecycleObserver(1, adapter, hasNfcHw)
        // The observer is added every time this branch runs, and the returned handle carries the
        // same owner and observer.
        owner.lifecycle.addObserver(observer)
        DisposableEffectHandle(2, owner, observer)
      }
      5 -> {
        val scope = this.first as CoroutineScope
        val state = this.second as MutableState<NfcUiState>
        val transceiver = this.third as ApduTransceiver
        val tag = input as Tag
        // The sheet's state goes through SCANNING to SUCCESS or ERROR, as NfcScanSheet's own reader does.
        scope.launch { scan(state) { transceiver.selectApplet(tag) } }
        Unit
      }
      6 -> {
        val trackingLabel = this.first as String
        val elapsedLabel = this.second as String
        val tcdLabel = this.third as String
        val receiver = input as SemanticsPropertyReceiver
        // For example, labels "T1", "3 min" and "left" give the description "T1. 3 min left".
        receiver.contentDescription = trackingLabel + ". " + elapsedLabel + " " + tcdLabel
        Unit
      }
      7 -> {
        val context = this.first as Context
        val trackingOn = this.second as MutableState<Boolean>
        val latestLocation = this.third as State<*>
        // With tracking off, no location client is created and nothing is registered.
        if (!trackingOn.value) {
          NoOpDisposable()
        } else {
          val client: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
          // Each result hands its last location to the callback held in latestLocation.
          val callback = object : LocationCallback() {
            // lastLocation may be null and is passed on unchanged.
            override fun onLocationResult(locationResult: LocationResult) { MapEffectLambda(latestLocation, 3).invoke(locationResult.lastLocation) }
          }
          // Asks for updates every 5000 ms, and only after the device has moved at least 25
          // metres.
          val request: LocationRequest = LocationRequest.Builder(102, 5000L)
            .setMinUpdateDistanceMeters(25.0f).build()
          // Any exception, such as a missing location permission, is swallowed; if reading the
          // last location throws, updates are never requested, but a handle is still returned.
          runCatching {
            val lastLocation = client.lastLocation
            // The last known location reaches the same target once, before any periodic updates.
            lastLocation.addOnSuccessListener(SuccessListenerAdapter(MapEffectLambda(latestLocation, 3), 15))
            client.requestLocationUpdates(request, callback, Looper.getMainLooper())
          }
          // The handle holds the client and the exact callback instance that was registered.
          DisposableEffectHandle(4, client, callback)
        }
      }
      else -> {
        val context = this.first as Context
        val kind = (this.second as DocumentSlot).kind
        val viewModel = this.third as CourierComplianceViewModel
        val uri = input as Uri
        val slots = documentSlots
        // Any failure while opening or reading the picked file is treated as no file.
        val bytes: ByteArray? = try {
          // A null stream from the resolver also yields null bytes; use closes the stream even if
          // copying fails.
          context.contentResolver.openInputStream(uri)?.use { stream ->
            val output = ByteArrayOutputStream()
            stream.copyTo(output)
            output.toByteArray()
          }
        } catch (e: Exception) {
          null
        }
        // If reading failed, the upload is skipped without telling the user.
        if (bytes != null) {
          val mimeType = context.contentResolver.getType(uri) ?: "image/jpeg"
          val fileName = uri.lastPathSegment ?: (kind.apiValue + ".jpg")
          // Only the context, the slot's kind and the raw bytes are sent to the view model.
          viewModel.uploadDocument(context, kind, bytes)
        }
        Unit
      }
    }
}
