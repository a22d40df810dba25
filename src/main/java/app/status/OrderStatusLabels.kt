package app.status

import app.util.isActiveStatus

/** A delivered or cancelled order: its card shows no repeat button. */
fun String.isDone(): Boolean = !isActiveStatus(this)

/** The customer-facing text of a server status; an unknown status shows as it came. */
fun statusLabel(status: String): String = when (status) {
    "Pending" -> "Kurye aranıyor"
    "Accepted", "Assigned" -> "Kurye atandı"
    "PickedUp" -> "Paket alındı"
    "InTransit" -> "Yolda"
    "Delivered" -> "Teslim edildi"
    "Cancelled" -> "İptal edildi"
    else -> status
}
