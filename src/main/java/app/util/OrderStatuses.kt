package app.util

/**
 * Order statuses as the server sends them, in order: Pending, Accepted, Assigned, PickedUp,
 * InTransit, Delivered; Cancelled ends an order early.
 */
private val ACTIVE_ORDER_STATUSES = setOf("Pending", "Accepted", "Assigned", "PickedUp", "InTransit")

/** An order that is neither delivered nor cancelled (a customer's order is active while it waits for a courier too). */
fun isActiveStatus(status: String?): Boolean = status in ACTIVE_ORDER_STATUSES

/** See [isActiveStatus]. */
fun String.isActive(): Boolean = isActiveStatus(this)
