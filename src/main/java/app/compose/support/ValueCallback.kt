package app.compose.support

/** A callback that receives one value (kotlin's Function1 returning Unit). */
typealias ValueCallback<T> = (T) -> Unit
