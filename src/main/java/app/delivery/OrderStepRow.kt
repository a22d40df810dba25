package app.delivery

import java.time.Instant

/**
 * zaman is nullable, so a step can exist without a time.
 */
data class A8AdimSatiri(
    val adim: OrderStep,
    val hal: OrderStatus,
    val zaman: Instant?,
)
