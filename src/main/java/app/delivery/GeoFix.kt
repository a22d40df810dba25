package app.delivery

import com.fentazo.sadecekurye.musteri.A8KonumYayini
import java.time.Instant

/** The courier's last known position and when it was taken. */
data class GeoFix(
    val lat: Double,
    val lng: Double,
    val heading: Double?,
    val time: Instant,
) {
    /** The longitude, under the name the tracking screen reads. */
    val lon: Double get() = lng

    companion object {
        /** A hub location update; an update without a readable time counts as taken now. */
        fun from(update: A8KonumYayini): GeoFix = GeoFix(
            update.latitude,
            update.longitude,
            update.heading,
            DateTimeParser.parseInstant(update.timestamp) ?: Instant.now(),
        )
    }
}
