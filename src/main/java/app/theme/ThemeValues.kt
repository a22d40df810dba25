package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Raw colour values the two role themes are built from. The courier theme is dark, the customer
 * theme light; both share the yellow accent of a road marking.
 */
object ThemeValues {
    val Accent = Color(0xFFFFC629)
    val AccentInk = Color(0xFF14161A)
    val AccentSoft = Accent.copy(alpha = 0.16f)
    /** Content drawn on the accent colour. */
    val onAccent = AccentInk
    /** Label colour of filled action buttons. */
    val ButtonTextColor = AccentInk
    @get:JvmName("buttonTextColor")
    val buttonTextColor = ButtonTextColor

    val Success = Color(0xFF2FA35C)
    val successColor = Success
    val Danger = Color(0xFFE5484D)
    val Warning = Color(0xFFF5A524)
    /** Bonus entries of the wallet history. */
    val bonusColor = Accent

    val TextMuted = Color(0xFF8B909A)
    val TextDim = Color(0xFF5E636E)

    val CourierBg = Color(0xFF0F1115)
    val CourierSurface = Color(0xFF181B21)
    val CourierSurface2 = Color(0xFF22262E)
    val CourierBorderStrong = Color(0xFF3A3F4A)
    val CourierBorderSoft = Color(0xFF2A2E36)
    val CourierText = Color(0xFFF3F4F6)

    val CustomerBg = Color(0xFFF6F4EE)
    val CustomerSurface = Color(0xFFFFFFFF)
    val CustomerSurface2 = Color(0xFFEDEAE2)
    val CustomerBorderSoft = Color(0xFFE2DED3)
    val CustomerText = Color(0xFF14161A)
    val CustomerTextInverse = Color(0xFFFFFFFF)
}
