/*
 * Immutable location sample: latitude, longitude, optional yon and a zaman instant.
 */
package app.delivery

import java.time.Instant

data class A8Konum(
    val lat: Double,
    val lon: Double,
    val yon: Double?,
    val zaman: Instant,
)
