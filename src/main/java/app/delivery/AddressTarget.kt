package app.delivery

/** Which address of the draft the address screen edits; [routeValue] is its `{hedef}` in the route. */
enum class AddressTarget(@JvmField val routeValue: String) {
    Alis("alis"),
    Teslim("teslim");

    /** The route value, as the navigator reads it. */
    val rota: String get() = routeValue

    /** The row and screen title of this address. */
    val title: String get() = if (this == Alis) "Alış adresi" else "Teslim adresi"

    /** What the row shows while the draft has no address here. */
    val placeholder: String get() = if (this == Alis) "Nereden alınacak" else "Nereye teslim edilecek"

    /** The route value under the name the address screen reads. */
    val id: String get() = routeValue
}

/** The step of the customer flow that opens the address screen for a target. */
typealias AdresAdimi = AddressTarget
