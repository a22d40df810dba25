package app.delivery

/** Where the address screen goes once an address is confirmed. */
sealed class AdresSonrakiRota {
    /** The pickup was set and the drop-off is still empty: its screen opens next. */
    data object Teslim : AdresSonrakiRota()

    /** Back to the start screen. */
    data object Geri : AdresSonrakiRota()
}
