package app.callbacks

/**
 * One row of the location queue (table `konum_kuyrugu`): enlem, boylam, dogruluk, hiz, yon and
 * zamanMs. An id of 0 lets the table assign one on insert.
 */
data class QueuedLocation(
    val id: Long,
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float?,
    val speed: Double?,
    val bearing: Double?,
    val timeMs: Long,
)
