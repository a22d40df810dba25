/*
 * Runs the identity card check as a bottom sheet driven by one remembered NfcUiState. The card
 * link comes either from the phone's adapter in reader mode or from the supplied card function.
 * Either way the read goes through scan, which sets SCANNING, runs ApduTransceiver.selectApplet on
 * the IO dispatcher and stores SUCCESS or ERROR. Reading is armed only while the phase is WAITING.
 * Retry resets the state to WAITING, which restarts the effect keyed on it. The sheet body
 * switches on the phase.
 */
package auth.nfc

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.nfc.NfcAdapter
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Nfc
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The identity card check: asks for the card to be held to the phone, reads it over NFC and shows
 * the result. [onVerified] runs when the courier confirms a successful read, [onDismiss] when the
 * sheet is closed. [card] supplies the card link directly (a reader outside the phone, or a
 * stand-in); null listens for cards on the phone's own NFC reader.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NfcScanSheet(
    onDismiss: () -> Unit,
    onVerified: () -> Unit,
    card: (() -> CardChannel?)?,
) {
    val context = LocalContext.current
    // The state lives in this composition, so reopening the sheet starts again at WAITING.
    val state = remember { mutableStateOf(NfcUiState()) }
    val transceiver = remember { ApduTransceiver() }
    // Coroutines launched here are cancelled when the sheet leaves the composition.
    val scope = rememberCoroutineScope()
    // Both effects are keyed on this value. Leaving WAITING ends or turns off reading, and a retry
    // back to WAITING arms it again.
    val waiting = state.value.phase == NfcPhase.WAITING

    if (card == null) {
        // LocalContext may be a ContextWrapper, and reader mode needs the Activity underneath it.
        val activity = remember(context) { context.findActivity() }
        // A failure while getting the adapter counts as no adapter, which shows DISABLED.
        val adapter = remember(context) { runCatching { NfcAdapter.getDefaultAdapter(context) }.getOrNull() }
        // Reruns on each change of waiting. The flags listen for NFC-A and NFC-B cards and skip
        // the system's NDEF check before the card reaches the callback.
        DisposableEffect(activity, adapter, waiting) {
            // Nothing in this sheet moves the phase out of DISABLED. After NFC is turned on, the
            // sheet has to be opened again.
            if (adapter == null || !adapter.isEnabled) {
                state.value = NfcUiState(NfcPhase.DISABLED)
            } else if (activity != null && waiting) {
                // Reader mode hands each card that comes near to this callback, on a binder thread.
                adapter.enableReaderMode(
                    activity,
                    { tag -> scope.launch { scan(state) { transceiver.selectApplet(tag) } } },
                    NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK,
                    null,
                )
            }
            // Runs before each rerun and when the sheet closes, so reader mode is off during a
            // scan. runCatching keeps a failure here from escaping disposal.
            onDispose { if (activity != null) runCatching { adapter?.disableReaderMode(activity) } }
        }
    } else {
        // Runs the read once each time the phase becomes WAITING, on first show and after every
        // retry.
        LaunchedEffect(waiting) {
            if (waiting) {
                scan(state) {
                    // card() is called inside scan, on the IO dispatcher. A null link becomes an
                    // error that can be retried.
                    val channel = card() ?: return@scan NfcScanState.Error("Kart bulunamadı.")
                    transceiver.selectApplet(channel)
                }
            }
        }
    }

    // Swiping down or tapping outside only calls onDismiss; the caller has to remove the sheet.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text("Kimlik Kartı Doğrulama", style = MaterialTheme.typography.titleMedium)
            when (state.value.phase) {
                NfcPhase.WAITING -> WaitingContent()
                NfcPhase.SCANNING -> Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    CircularProgressIndicator(Modifier.size(24.dp), strokeWidth = 2.dp)
                    Text("Kart okunuyor, kartı hareket ettirme…")
                }
                NfcPhase.SUCCESS -> {
                    Icon(Icons.Filled.CheckCircle, null, Modifier.size(48.dp), tint = MaterialTheme.colorScheme.primary)
                    Text("Kimlik kartın doğrulandı.")
                    // A successful read does not call onVerified by itself; the courier confirms
                    // with this button.
                    Button(onClick = onVerified) { Text("Tamam") }
                }
                // Retry sets a default NfcUiState (WAITING, no message), which flips waiting and
                // arms reading again.
                NfcPhase.ERROR -> ErrorContent(
                    state.value.message ?: "Kart okunamadı.",
                    "Tekrar dene",
                    { state.value = NfcUiState() },
                    onDismiss,
                )
                // runCatching keeps a failure to start the settings screen from crashing the
                // sheet.
                NfcPhase.DISABLED -> NfcDisabledContent(
                    { runCatching { context.startActivity(Intent(Settings.ACTION_NFC_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) } },
                    onDismiss,
                )
            }
        }
    }
}

/** Reads the card off the main thread, showing SCANNING meanwhile. */
internal suspend fun scan(state: MutableState<NfcUiState>, read: () -> NfcScanState) {
    // SCANNING is set first, so waiting turns false and reader mode is turned off while the card
    // is read.
    state.value = NfcUiState(NfcPhase.SCANNING)
    // The read runs on IO because transceive blocks, up to the 5 s timeout set in
    // IsoDepChannel.connect.
    val result = withContext(Dispatchers.IO) { read() }
    // The when covers both NfcScanState subtypes, so a new subtype needs a branch here.
    state.value = when (result) {
        is NfcScanState.Success -> NfcUiState(NfcPhase.SUCCESS)
        is NfcScanState.Error -> NfcUiState(NfcPhase.ERROR, result.message)
    }
}

/**
 * Draws into the caller's Column, so it takes that column's spacing and centring.
 */
@Composable
fun WaitingContent() {
    Icon(Icons.Filled.Nfc, null, Modifier.size(48.dp))
    Text(
        "T.C. kimlik kartını telefonunun arkasına yaklaştır ve okuma bitene kadar sabit tut.",
        style = MaterialTheme.typography.bodyMedium,
    )
}

/**
 * Like WaitingContent, it has no layout of its own and relies on the sheet's Column.
 */
@Composable
fun ErrorContent(message: String, retryLabel: String, onRetry: () -> Unit, onBack: () -> Unit) {
    Text(message, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        TextButton(onClick = onBack) { Text("Vazgeç") }
        Button(onClick = onRetry) { Text(retryLabel) }
    }
}

/**
 * The settings button only opens the system screen and leaves the phase unchanged.
 */
@Composable
fun NfcDisabledContent(onOpenSettings: () -> Unit, onBack: () -> Unit) {
    Text("NFC kapalı ya da bu telefonda yok. Kimlik kartını okutmak için NFC'yi aç.", style = MaterialTheme.typography.bodyMedium)
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        TextButton(onClick = onBack) { Text("Vazgeç") }
        Button(onClick = onOpenSettings) { Text("NFC ayarlarını aç") }
    }
}

/**
 * Follows baseContext until an Activity is found. If none is found, reader mode is never turned on
 * and a working adapter leaves the sheet at WAITING.
 */
private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
