/*
 * Undoes one registration when a Compose effect leaves composition. The value of kind decides how
 * target and handle are cast and released. NetworkObserverEffect builds it with kind 0 for a
 * connectivity callback and kind 1 for a content observer.
 */
package app.ui.components

import android.content.Context
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner

@Suppress("UNCHECKED_CAST")
class DisposableEffectHandle(
    val kind: Int,
    val target: Any?,
    val handle: Any,
) : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() {
        // Any kind outside 0 to 5 falls to the last branch. That branch treats target as the back
        // stack state and completes the transition of every entry in it.
        when (kind) {
            // Only kinds 0 and 1 wrap the call in runCatching, so only their failures are
            // swallowed. A failed cast or call in the other branches propagates out of dispose.
            0 -> runCatching {
                (target as android.net.ConnectivityManager).unregisterNetworkCallback(
                    handle as android.net.ConnectivityManager.NetworkCallback,
                )
            }
            1 -> {
                runCatching {
                    (target as Context).contentResolver.unregisterContentObserver(
                        handle as android.database.ContentObserver,
                    )
                }
            }
            2 -> {
                (target as LifecycleOwner).lifecycle.removeObserver(
                    handle as androidx.lifecycle.LifecycleObserver,
                )
            }
            // Kind 3 ignores handle. It does nothing when target is null or the device has no NFC
            // adapter.
            3 -> {
                (target as android.app.Activity?)?.let {
                    android.nfc.NfcAdapter.getDefaultAdapter(it)?.disableReaderMode(it)
                }
            }
            4 -> (target as com.google.android.gms.location.FusedLocationProviderClient)
                .removeLocationUpdates(handle as com.google.android.gms.location.LocationCallback)
            5 -> (target as androidx.navigation.NavBackStackEntry).lifecycle
                .removeObserver(
                    handle as androidx.lifecycle.LifecycleObserver,
                )
            else -> (target as State<List<androidx.navigation.NavBackStackEntry>>).value.forEach { entry ->
                (handle as androidx.navigation.compose.ComposeNavigator).onTransitionComplete(entry)
            }
        }
    }
}
