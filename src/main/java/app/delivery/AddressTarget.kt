package app.delivery

/** Which address of the draft the address screen edits; [routeValue] is its `{hedef}` in the route. */
enum class AddressTarget(@JvmField val routeValue: String) {
    Alis("alis"),
    Teslim("teslim");

    /** The route value, as the navigator reads it. */
    val rota: String get() = routeValue
}
