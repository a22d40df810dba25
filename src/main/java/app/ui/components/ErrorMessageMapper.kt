package app.ui.components

import java.util.Locale

/**
 * Sorts a raw failure into a [BugunInfo]. Callers reach the mapping as `ErrorMessageMapper.toErrorKind`
 * or through the error kind's companion, which is a mapper too.
 */
interface ErrorMessageMapper { companion object : ErrorMessageMapper {
    /**
     * Checks run in a fixed order: connectivity, then HTTP status, then message keywords. The
     * first match wins.
     */
    @JvmStatic
    fun toErrorKind(
        raw: String?,
        httpStatus: Int?,
        isConnected: Boolean?,
    ): BugunInfo {
        // Cihaz/ağ durumu, içeriğe göre en yüksek öncelikli sinyaldir. Bu yüzden
        // endpoint'ten 401/403/408 gelse bile çevrimdışıysa kullanıcıya AG_YOK gösterilir.
        if (isConnected == false) return BugunInfo.AgYok

        if (httpStatus == 401 || httpStatus == 403) return BugunInfo.OturumBitti
        // 408 and 504 are timeouts, so they are reported as a network problem rather than a server
        // fault.
        if (httpStatus == 408 || httpStatus == 504) return BugunInfo.AgYok

        // Turkish lowercasing maps "İ" to "i" and root lowercasing maps "I" to "i", so both forms
        // are kept, and keywords below must be written in lowercase.
        // Null or blank input becomes a server error.
        val message = raw?.let { it.lowercase(Locale.forLanguageTag("tr-TR")) + "\n" + it.lowercase(Locale.ROOT) }.orEmpty()
        if (message.isBlank()) return BugunInfo.SunucuHatasi

        // Checked before the session keywords, so a message that matches both maps to service
        // area.
        if (message.containsAny("hizmet alan", "hizmet vermiyor", "service area", "out of service", "kapsama")) {
            return BugunInfo.HizmetAlaniDisi
        }
        if (message.containsAny("konum servisi", "konum izni", "konum kapalı", "location services", "location permission")) {
            return BugunInfo.KonumKapali
        }
        if (message.containsAny(
                "oturum",
                "unauthorized",
                "forbidden",
                "token",
                "yetkiniz yok",
                "giriş yap",
            )
        ) {
            return BugunInfo.OturumBitti
        }
        if (message.containsAny(
                "internet",
                "çevrimdışı",
                "offline",
                "ağ bağlantı",
                "network",
                "zaman aşımı",
                "timeout",
                "timed out",
                "unable to resolve host",
                "failed to connect",
                "unknownhost",
                "connection reset",
            )
        ) {
            return BugunInfo.AgYok
        }
        return BugunInfo.SunucuHatasi
    }

    /**
     * The same mapping for callers that hold whether the device is online as a flag named after
     * what it gates, the one-time code.
     */
    @JvmStatic
    fun toErrorKind(message: String?, code: Int?, otpAllowed: Boolean): BugunInfo =
        toErrorKind(message, code, isConnected = otpAllowed)

    /**
     * Case-sensitive substring match; callers lowercase the text first.
     */
    fun String.containsAny(vararg keys: String): Boolean = keys.any { contains(it) }
}
}
