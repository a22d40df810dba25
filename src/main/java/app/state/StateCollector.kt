package app.state

/** A screen's load state: loading, failed with a message, or loaded with its data. */
sealed class StateCollector<out T> {
    data object Loading : StateCollector<Nothing>()

    data class Error(val message: String?) : StateCollector<Nothing>()

    data class Success<out T>(val data: T) : StateCollector<T>()
}
