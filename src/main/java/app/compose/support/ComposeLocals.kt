/*
 * Declares a composition local whose value is null unless an enclosing provider supplies one.
 */
package app.compose.support

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

public object ComposeLocals {
    public val LocalOwnerState: ProvidableCompositionLocal<Any?> =
        compositionLocalOf(defaultFactory = UuidSupplier.NULL_PROVIDER)
}
