package app.delivery

/** Where the courier search of a new order stands, read from the order's status. */
enum class SearchPhase {
    Araniyor,
    KuryeAtandi,
    IptalEdildi,
    Bulunamadi;

    companion object {
        /** The name the tracking step's Java code reads for an assigned courier. */
        @JvmField
        val Atandi = KuryeAtandi

        /**
         * Pending (and a status not known here) is still searching; any status from Accepted on
         * means a courier took the order; Cancelled ends the search.
         */
        fun fromRaw(status: String?): SearchPhase = when (status) {
            "Accepted", "Assigned", "PickedUp", "InTransit", "Delivered" -> KuryeAtandi
            "Cancelled" -> IptalEdildi
            else -> Araniyor
        }
    }
}
