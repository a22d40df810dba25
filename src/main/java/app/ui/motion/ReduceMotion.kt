package app.ui.motion

import androidx.compose.runtime.compositionLocalOf

/**
 * True when the system animator scale is 0. SKThemeProvider keeps it current; animations snap to
 * their end when it is set.
 */
val LocalReduceMotion = compositionLocalOf { false }
