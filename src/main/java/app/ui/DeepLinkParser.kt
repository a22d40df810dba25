package app.ui

import android.net.Uri
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Gelen `ACTION_VIEW` URI'larını parse eden deep-link dispatcher.
 *
 * Özel şemada host (ör. `gonder`, `emergency`) payload olur; takip host'larında
 * ilk dolu path segmenti `takip:<code>` olarak eklenir. `http`/`https` linklerinde
 * ilk dolu segment `takip`/`track`/`tracking` ise ikinci dolu segment kod olur,
 * `gonder`/`gonderi` ise payload `gonder` olur.
 *
 * Parse edilen payload ham string olarak [deepLinks] StateFlow'una yazılır.
 * Yeni bir link geldiğinde önceki değeri override eder.
 */
object DeepLinkParser {
    @JvmField internal val deepLinkFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    val deepLinks: StateFlow<String?> = deepLinkFlow.asStateFlow()

    /**
     * Null or unrecognised URIs return early, so the previous payload stays. An identical payload
     * does not re-emit, because StateFlow skips equal values.
     */
    fun dispatchDeepLink(uri: Uri?) {
        val resolved = resolve(uri) ?: return
        deepLinkFlow.value = resolved
    }

    private fun resolve(uri: Uri?): String? {
        if (uri == null) return null
        // Lowercasing with Locale.ROOT keeps the comparisons locale-independent; under a Turkish
        // locale "TRACK" would not lower to "track".
        val scheme = uri.scheme?.lowercase(Locale.ROOT) ?: return null
        val segments = uri.pathSegments.orEmpty()
        return when (scheme) {
            "sadecekurye" -> {
                val host = uri.host?.lowercase(Locale.ROOT)
                when (host) {
                    "takip", "track", "tracking" -> segments.firstOrNull { it.isNotBlank() }?.let { "takip:$it" } ?: host
                    else -> host
                }
            }
            "https", "http" -> {
                val nonBlank = segments.filter { it.isNotBlank() }
                val first = nonBlank.firstOrNull()?.lowercase(Locale.ROOT)
                when (first) {
                    "takip", "track", "tracking" -> nonBlank.getOrNull(1)?.let { "takip:$it" }
                    "gonder", "gonderi" -> "gonder"
                    else -> null
                }
            }
            else -> null
        }
    }
}
