/*
 * Defines two role themes as data, the courier's and the customer's, and a provider composable
 * that publishes the chosen one. The provider also resolves bundled fonts, follows the system's
 * animation setting and caps the font scale. All of these reach content through composition
 * locals. The role-based provider only picks a theme and hands off to the Theme-based one. Content
 * reads the values back through LocalSkTheme or the SkTheme object, and the skEkranZemini and
 * skKart modifiers draw screen backgrounds and cards from the theme's colours and sizes.
 */
package app.theme

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import app.ui.motion.AnimationDefaults
import app.ui.motion.LocalReduceMotion

/** Theme for one user role: its colors and dimensions. */
data class Theme(
    val rol: UserRole,
    val renkler: AppColors,
    val olculer: Dimens,
) {
    /** The role this theme was made for. */
    val role: UserRole get() = rol
    /**
     * colors, sizes, shapes and dimens all return the same renkler or olculer objects, so any of
     * these names gives identical values.
     */
    val colors: AppColors get() = renkler
    val sizes: Dimens get() = olculer
    /** Corner radii and control heights, read from the same dimensions. */
    val shapes: Dimens get() = olculer
    val dimens: Dimens get() = olculer
    /** The spacing scale, the same for both roles. */
    val spacing: Dimens2 get() = Dimens2

    /** A theme whose status bar wants light icons is a dark theme (the courier's). */
    val dark: Boolean get() = renkler.lightStatusBar

    companion object {
        /** The theme of content with no provider above it: the customer's, as [LocalSkTheme] gives. */
        val DEFAULT: Theme get() = CUSTOMER_THEME

        /**
         * Courier theme: no border (0 dp), lightStatusBar true so dark is true, 8 dp radii and
         * padding, and bigger chrome: 56 dp touch targets, 72 dp bottom bar, 80 dp top chrome.
         */
        val COURIER_THEME = Theme(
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
                borderWidth = 0.dp,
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
         * Customer theme: 999 dp radii are far above half of any control's height, and
         * RoundedCornerShape caps each corner at half the smaller side, so tiles and controls get
         * fully rounded ends; line uses the accent colour, borders are 2 dp, and dark is false.
         */
        val CUSTOMER_THEME = Theme(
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
                borderWidth = 2.dp,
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

/**
 * Static local whose default is the customer theme; providing a new value recomposes the whole
 * provided subtree, not only the readers.
 */
val LocalSkTheme = staticCompositionLocalOf { Theme.CUSTOMER_THEME }

/** [LocalSkTheme] and [Theme] under the names some screens use. */
val ProvideSkyHolders get() = LocalSkTheme
typealias SkyHolders = Theme
/**
 * Any role other than Kurye, null included, gets the customer theme.
 */
@Composable
fun SKThemeProvider(
    role: UserRole?,
    applyStatusBar: Boolean = true,
    content: @Composable () -> Unit,
) {
    SKThemeProvider(
        tema = if (role == UserRole.Kurye) Theme.COURIER_THEME else Theme.CUSTOMER_THEME,
        applyStatusBar = applyStatusBar,
        content = content,
    )
}
/**
 * Resolves fonts, watches the animation setting, caps font scale, sets the system bar icons, then
 * provides theme, fonts, reduce-motion and density to content.
 */
@Composable
fun SKThemeProvider(
    tema: Theme,
    applyStatusBar: Boolean = true,
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current
    // Resolved once per context; a resource id of 0 counts as a missing font. gomuluMu ends up
    // true only when both the bold display and the regular body fonts exist; the mono font plays
    // no part in it.
    val families = remember(context) {
        val displayId = fontResourceId(context, "barlow_condensed_bold")
        val displaySemiboldId = fontResourceId(context, "barlow_condensed_semibold")
        val bodyId = fontResourceId(context, "barlow_regular")
        val bodyMediumId = fontResourceId(context, "barlow_medium")
        val bodySemiboldId = fontResourceId(context, "barlow_semibold")
        val dataId = fontResourceId(context, "ibm_plex_mono_regular")
        val dataMediumId = fontResourceId(context, "ibm_plex_mono_medium")

        // Optional weights whose font resource is missing are left out of the family.
        SKFontAileleri(
            display = if (displayId != 0) {
                // Bold is always present here because displayId is non-zero; SemiBold joins only
                // when its own resource exists.
                FontFamily(
                    *listOfNotNull(
                        displaySemiboldId.takeIf { it != 0 }?.let { Font(it, FontWeight.SemiBold) },
                        Font(displayId, FontWeight.Bold),
                    ).toTypedArray(),
                )
            } else {
                // Without the bold display font, display uses the platform font even if the
                // semibold file exists.
                FontFamily.Default
            },
            govde = if (bodyId != 0) {
                FontFamily(
                    *listOfNotNull(
                        Font(bodyId, FontWeight.Normal),
                        bodyMediumId.takeIf { it != 0 }?.let { Font(it, FontWeight.Medium) },
                        bodySemiboldId.takeIf { it != 0 }?.let { Font(it, FontWeight.SemiBold) },
                    ).toTypedArray(),
                )
            } else {
                FontFamily.Default
            },
            veri = if (dataId != 0) {
                FontFamily(
                    *listOfNotNull(
                        Font(dataId, FontWeight.Normal),
                        dataMediumId.takeIf { it != 0 }?.let { Font(it, FontWeight.Medium) },
                    ).toTypedArray(),
                )
            } else {
                // Falling back to Monospace keeps veri text fixed-width when the mono font is
                // absent.
                FontFamily.Monospace
            },
            gomuluMu = displayId != 0 && bodyId != 0,
        )
    }
    val inspectionMode = LocalInspectionMode.current
    // Starts from the current setting so the first frame already honours it; the receiver below
    // keeps it up to date.
    val reduceMotion = remember(context) {
        mutableStateOf(AnimationDefaults.isAnimationDisabled(context))
    }
    // Keyed on context and inspection mode, so the receiver is registered again if either changes;
    // previews register nothing.
    DisposableEffect(context, inspectionMode) {
        if (!inspectionMode) {
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(receiverContext: Context?, intent: Intent?) {
                    // Writing the state recomposes this provider, which passes the new value down
                    // through LocalReduceMotion.
                    reduceMotion.value = AnimationDefaults.isAnimationDisabled(context)
                }
            }
            ContextCompat.registerReceiver(
                context,
                receiver,
                IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED),
                ContextCompat.RECEIVER_NOT_EXPORTED,
            )
            // Unregistering on dispose keeps the receiver, and the context it holds, from
            // outliving the composition.
            onDispose { context.unregisterReceiver(receiver) }
        } else {
            // DisposableEffect must end with onDispose, so the preview branch returns an empty
            // one.
            onDispose { }
        }
    }

    // The font scale is capped at 2.0.
    val baseDensity = LocalDensity.current
    // Only the font scale changes; for example density 2.75 and fontScale 2.5 give a new Density
    // of 2.75 and 2.0. At 1.3 the original object is reused, so nothing new is allocated.
    val clampedDensity = remember(baseDensity) {
        val cappedFontScale = baseDensity.fontScale.coerceAtMost(2.0f)
        if (cappedFontScale == baseDensity.fontScale) {
            baseDensity
        } else {
            Density(
                density = baseDensity.density,
                fontScale = cappedFontScale,
            )
        }
    }

    if (applyStatusBar) {
        val view = LocalView.current
        if (!view.isInEditMode) {
            // SideEffect runs after every successful composition, so the bar icons follow tema
            // whenever it changes.
            SideEffect {
                // Needs the view's context to be an Activity; the cast throws for any other
                // context.
                val window = (view.context as Activity).window
                val controller = WindowCompat.getInsetsController(window, view)
                // Light appearance means dark icons: the customer theme (dark false) gets dark
                // icons, the courier theme light ones.
                controller.isAppearanceLightStatusBars = !tema.dark
                controller.isAppearanceLightNavigationBars = !tema.dark
            }
        }
    }

    // Because LocalDensity is overridden here, every sp value in content is converted with the
    // capped font scale.
    CompositionLocalProvider(
        LocalSkTheme provides tema,
        LocalSkTypeFamilies provides families,
        LocalReduceMotion provides reduceMotion.value,
        LocalDensity provides clampedDensity,
        content = content,
    )
}
/**
 * Paints the theme's screen colour; by default the theme comes from the nearest provider.
 */
@Composable
fun Modifier.skEkranZemini(theme: Theme = LocalSkTheme.current): Modifier =
    background(theme.colors.screen)
/**
 * The padding default is read from Dimens, not from the theme passed in. Order matters: the shadow
 * sits outside, then the shaped background, then the border, and last the padding, which insets
 * content inside both.
 */
@Composable
fun Modifier.skKart(theme: Theme, padding: androidx.compose.ui.unit.Dp = Dimens.cardPadding): Modifier {
    val colors = theme.colors
    val shape = RoundedCornerShape(theme.sizes.corner)
    return this
        .then(
            if (colors.elevation > 0.dp) {
                Modifier.shadow(
                    elevation = colors.elevation,
                    shape = shape,
                    clip = false,
                    ambientColor = Color.Black.copy(alpha = 0.06f),
                    spotColor = Color.Black.copy(alpha = 0.06f),
                )
            } else {
                // An empty Modifier keeps the chain unchanged when there is no shadow.
                Modifier
            },
        )
        .background(colors.card, shape)
        .then(if (colors.hasBorder) Modifier.border(colors.borderWidth, colors.border, shape) else Modifier)
        .padding(padding)
}

/**
 * The theme in effect, read the way MaterialTheme is: colours of the role theme, the spacing steps
 * and the type scale as Compose text styles.
 */
object SkTheme {
    /** The theme in effect; [SKThemeProvider] sets it. */
    @JvmField
    val LocalSkTheme = app.theme.LocalSkTheme

    /**
     * Reads the nearest provided theme, or the customer theme when none is above the caller.
     */
    val current: Theme
        @Composable get() = app.theme.LocalSkTheme.current

    /** [skEkranZemini] and [skKart] called through this object. */
    @Composable
    fun screenBackground(modifier: Modifier, theme: Theme = app.theme.LocalSkTheme.current): Modifier =
        modifier.skEkranZemini(theme)

    /**
     * Uses skKart's default padding; the theme has to be passed in.
     */
    @Composable
    fun card(modifier: Modifier, theme: Theme): Modifier = modifier.skKart(theme)

    /**
     * LocalSkTheme here is the same object as the top-level one, so this equals current.colors.
     */
    val colors: AppColors
        @Composable get() = LocalSkTheme.current.colors

    val spacing: Dimens2 get() = Dimens2

    /**
     * Every read of a Typography member builds its TextStyle again from TextStyles.
     */
    val typography: Typography get() = Typography

    /** [TextStyles] as Compose text styles, in the fonts of the provider above the caller. */
    object Typography {
        val body: TextStyle
            @Composable get() = TextStyles.body.textStyle()
        val bodyStrong: TextStyle
            @Composable get() = TextStyles.bodyStrong.textStyle()
        val caption: TextStyle
            @Composable get() = TextStyles.caption.textStyle()
    }
}
