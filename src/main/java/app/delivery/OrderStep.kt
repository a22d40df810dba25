package app.delivery

/**
 * A step of the tracking timeline. [code] is the step's place in the order status sequence
 * (Pending 0, Accepted 1, Assigned 2, PickedUp 3, InTransit 4, Delivered 5); [eventTypes] are the
 * tracking event types that stamp the step; [title] is the step's line on the timeline.
 */
enum class OrderStep(val code: Int, val eventTypes: Set<String>, val title: String) {
    Atandi(2, setOf("Accepted", "Assigned"), "Kurye atandı"),
    Alindi(3, setOf("PickedUp"), "Paket alındı"),
    Teslim(5, setOf("Delivered"), "Teslim edildi"),
}
