package app.ui.motion

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * True when the system animator scale is 0. SKThemeProvider keeps it current; animations snap to
 * their end when it is set.
 */
val LocalReduceMotion = compositionLocalOf { false }

/** [LocalReduceMotion] under the names some callers read it by. */
object LocalProvider {
    val reducedMotion: ProvidableCompositionLocal<Boolean> get() = LocalReduceMotion
    val compositionLocal: ProvidableCompositionLocal<Boolean> get() = LocalReduceMotion
}
