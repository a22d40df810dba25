/*
 * Recomputes online status through isNetworkOnline whenever the default network appears, is lost
 * or changes capabilities, and writes it into the shared Compose state. The Network argument
 * itself is never inspected.
 */
package app.ui.components

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.compose.runtime.MutableState

class NetworkStateCallback(
	private val context: Context,
	private val state: MutableState<Boolean?>
) : ConnectivityManager.NetworkCallback() {
	override fun onAvailable(network: Network) {
		state.value = isNetworkOnline(context)
	}

	override fun onLost(network: Network) {
		state.value = isNetworkOnline(context)
	}

	override fun onCapabilitiesChanged(
		network: Network,
		yetenek: NetworkCapabilities
	) {
		state.value = isNetworkOnline(context)
	}
}
