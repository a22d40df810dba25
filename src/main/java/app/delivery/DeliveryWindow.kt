package app.delivery

/** When the parcel is to be delivered; [apiValue] is what the server takes as deliveryWindow. */
enum class DeliveryWindow(val apiValue: String) {
    Hemen("Express"),
}
