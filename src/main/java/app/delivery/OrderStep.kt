package app.delivery

/**
 * A step of the tracking timeline. [code] is the step's place in the order status sequence
 * (Pending 0, Accepted 1, Assigned 2, PickedUp 3, InTransit 4, Delivered 5); [eventTypes] are the
 * tracking event types that stamp the step.
 */
enum class OrderStep(val code: Int, val eventTypes: Set<String>) {
    Atandi(2, setOf("Accepted", "Assigned")),
    Alindi(3, setOf("PickedUp")),
    Teslim(5, setOf("Delivered")),
}
