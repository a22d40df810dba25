package app.lifecycle

import android.nfc.NfcAdapter
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Lifecycle observer of the NFC step (kind 1): each time the screen resumes (for example back from
 * the system's NFC settings) [nfcOn] is set to whether [adapter] is switched on.
 */
class IndexedLifecycleObserver(
    val kind: Int,
    private val adapter: NfcAdapter,
    private val nfcOn: MutableState<Boolean?>,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            nfcOn.value = adapter.isEnabled
        }
    }
}
