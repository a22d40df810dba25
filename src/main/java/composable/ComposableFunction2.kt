package composable

import androidx.compose.runtime.Composable

/** A composable slot body held by a class: drawn by calling [invoke] inside a composition. */
interface ComposableFunction2 {
    @Composable
    fun invoke(): Any?
}
