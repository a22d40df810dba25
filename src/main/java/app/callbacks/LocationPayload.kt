package app.callbacks

/** One GPS fix as the tracking service hands it to the location queue. */
data class LocationPayload(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float?,
    val speed: Double?,
    val bearing: Double?,
    val timeMs: Long,
)
