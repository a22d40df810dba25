/*
 * Builds the DisposableEffect body that keeps a nullable Boolean state up to date. Index 0
 * registers a default-network callback, and any other index watches the global animator duration
 * scale setting. Each path returns a DisposableEffectHandle that unregisters what it registered.
 * It returns a no-op result instead when skipRegistration is set or no ConnectivityManager exists.
 */
package app.ui.components

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class NetworkObserverEffect(
	private val skipRegistration: Boolean,
	private val context: Context,
	private val state: MutableState<Boolean?>,
	private val index: Int
) : (DisposableEffectScope) -> DisposableEffectResult {
	override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
		return when (index) {
			0 -> {
				if (skipRegistration) object : DisposableEffectResult {
					override fun dispose() = Unit
				} else {
					val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
					if (connectivity == null) {
						object : DisposableEffectResult {
							override fun dispose() = Unit
						}
					} else {
						val callback = NetworkStateCallback(context, state)
						// A failed registration is swallowed. The handle is still returned, so
						// dispose later calls unregister for this callback.
						runCatching { connectivity.registerDefaultNetworkCallback(callback) }
						DisposableEffectHandle(0, connectivity, callback)
					}
				}
			}

			else -> {
				if (skipRegistration) object : DisposableEffectResult {
					override fun dispose() = Unit
				} else {
					val handler = Handler(Looper.getMainLooper())
					val observer = AnimatorScaleObserver(context, state, handler)
					val uri = Settings.Global.getUriFor(Settings.Global.ANIMATOR_DURATION_SCALE)
					// notifyForDescendants is false, so only this exact setting Uri triggers the
					// observer.
					runCatching {
						context.contentResolver.registerContentObserver(uri, false, observer)
					}
					DisposableEffectHandle(1, context, observer)
				}
			}
		}
	}
}
