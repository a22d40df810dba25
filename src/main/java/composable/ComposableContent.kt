package composable

import androidx.compose.runtime.Composable

/** A composable body called with two values (a route's scope and back-stack entry). */
typealias ComposableContent = @Composable (Any?, Any?) -> Any?
