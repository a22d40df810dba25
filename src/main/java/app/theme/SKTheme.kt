package app.theme

import androidx.compose.ui.unit.dp

/** Theme for one user role: its colors and dimensions. */
data class SKTheme(
    val rol: UserRole,
    val renkler: AppColors,
    val olculer: Dimens,
) {
    companion object {
        /**
         * Courier layout uses 8dp padding and radii, no border and a light status bar. Touch
         * targets are 56dp and the bottom nav is 72dp. surface3 and textInverse reuse
         * CourierSurface2, and overlay is the soft border at 35% alpha.
         */
        val CourierTheme = SKTheme(
            rol = UserRole.Kurye,
            renkler = AppColors(
                bg = ThemeValues.CourierBg,
                surface = ThemeValues.CourierSurface,
                surface2 = ThemeValues.CourierSurface2,
                surface3 = ThemeValues.CourierSurface2,
                line = ThemeValues.CourierBorderStrong,
                lineSoft = ThemeValues.CourierBorderSoft,
                text = ThemeValues.CourierText,
                textMuted = ThemeValues.TextMuted,
                textDim = ThemeValues.TextDim,
                textInverse = ThemeValues.CourierSurface2,
                accent = ThemeValues.Accent,
                accentInk = ThemeValues.AccentInk,
                accentSoft = ThemeValues.AccentSoft,
                good = ThemeValues.Success,
                overlay = ThemeValues.CourierBorderSoft.copy(alpha = 0.35f),
                border = 0.dp,
                lightStatusBar = true,
            ),
            olculer = Dimens(
                screenPadding = 8.dp,
                cardPadding = 8.dp,
                tileRadius = 8.dp,
                controlRadius = 8.dp,
                bottomNavHeight = 72.dp,
                headerHeight = 56.dp,
                topChromeHeight = 80.dp,
                minTouchTarget = 56.dp,
            ),
        )

        /**
         * Customer layout uses 999dp radii, which exceed any tile or control height and give fully
         * rounded ends. It has a 2dp border drawn in the accent colour, 48dp touch targets and a
         * dark status bar. Overlay is the text colour at 35% alpha.
         */
        val CustomerTheme = SKTheme(
            rol = UserRole.Musteri,
            renkler = AppColors(
                bg = ThemeValues.CustomerBg,
                surface = ThemeValues.CustomerSurface,
                surface2 = ThemeValues.CustomerBg,
                surface3 = ThemeValues.CustomerSurface2,
                line = ThemeValues.Accent,
                lineSoft = ThemeValues.CustomerBorderSoft,
                text = ThemeValues.CustomerText,
                textMuted = ThemeValues.TextMuted,
                textDim = ThemeValues.TextDim,
                textInverse = ThemeValues.CustomerTextInverse,
                accent = ThemeValues.Accent,
                accentInk = ThemeValues.AccentInk,
                accentSoft = ThemeValues.AccentSoft,
                good = ThemeValues.Success,
                overlay = ThemeValues.CustomerText.copy(alpha = 0.35f),
                border = 2.dp,
                lightStatusBar = false,
            ),
            olculer = Dimens(
                screenPadding = 16.dp,
                cardPadding = 12.dp,
                tileRadius = 999.dp,
                controlRadius = 999.dp,
                bottomNavHeight = 56.dp,
                headerHeight = 48.dp,
                topChromeHeight = 56.dp,
                minTouchTarget = 48.dp,
            ),
        )
    }
}
