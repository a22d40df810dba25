package app.delivery

import java.time.Instant

/**
 * zaman is nullable, so a step can exist without a time.
 */
data class A8AdimSatiri(
    val adim: OrderStep,
    val hal: OrderStatus,
    val zaman: Instant?,
) {
    /** The names the tracking screen reads. */
    val step: OrderStep get() = adim
    val status: OrderStatus get() = hal
    val time: Instant? get() = zaman
}
