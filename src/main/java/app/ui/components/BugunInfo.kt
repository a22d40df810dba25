package app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.LocationOff
import androidx.compose.material.icons.outlined.WifiOff
import androidx.compose.material.icons.outlined.WrongLocation
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Kind of failure a screen shows, as [ErrorMessageMapper] sorts a raw message and HTTP status.
 * Each kind carries its own text, icon and button label.
 */
enum class BugunInfo(
    private val mesaj: String,
    private val eylem: String,
    private val yenidenDenenir: Boolean,
) {
    AgYok("İnternet bağlantısı yok. Bağlantını kontrol edip tekrar dene.", "Tekrar dene", true),
    OturumBitti("Oturumun sona erdi. Devam etmek için yeniden giriş yap.", "Giriş yap", false),
    SunucuHatasi("Bir şeyler ters gitti. Biraz sonra tekrar dene.", "Tekrar dene", true),
    HizmetAlaniDisi("Bu bölgede henüz hizmet vermiyoruz.", "Adresi değiştir", false),
    KonumKapali("Konum kapalı. Konumu açıp tekrar dene.", "Tekrar dene", true),
    ;

    /** Text shown to the user. */
    fun message(): String = mesaj
    fun userMessage(): String = mesaj
    fun toUserMessage(): String = mesaj

    /** Label of the button that acts on this error. */
    fun recordedAction(): String = eylem

    /** Whether trying the same call again can help; a lost session or an address outside the area cannot. */
    fun canRetry(): Boolean = yenidenDenenir

    /** [canRetry] for callers that read it as a property. */
    val canRetry: Boolean get() = yenidenDenenir
    val retryable: Boolean get() = yenidenDenenir
    val isRetryable: Boolean get() = yenidenDenenir

    fun icon(): ImageVector = when (this) {
        AgYok -> Icons.Outlined.WifiOff
        OturumBitti -> Icons.Outlined.Lock
        SunucuHatasi -> Icons.Outlined.ErrorOutline
        HizmetAlaniDisi -> Icons.Outlined.WrongLocation
        KonumKapali -> Icons.Outlined.LocationOff
    }

    companion object : ErrorMessageMapper {
        /** See [ErrorMessageMapper.toErrorKind]. */
        fun from(raw: String?, httpStatus: Int?, isConnected: Boolean?): BugunInfo =
            ErrorMessageMapper.toErrorKind(raw, httpStatus, isConnected)

        fun fromError(raw: String?, httpStatus: Int?, isConnected: Boolean?): BugunInfo =
            ErrorMessageMapper.toErrorKind(raw, httpStatus, isConnected)

        fun toErrorKind(raw: String?, httpStatus: Int?, isConnected: Boolean?): BugunInfo =
            ErrorMessageMapper.toErrorKind(raw, httpStatus, isConnected)

        fun toErrorKind(message: String?, code: Int?, otpAllowed: Boolean): BugunInfo =
            ErrorMessageMapper.toErrorKind(message, code, otpAllowed = otpAllowed)
    }
}
