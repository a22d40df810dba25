package app.delivery

/** How a timeline row stands against the order's current status. */
enum class OrderStatus {
    Tamamlandi,
    Aktif,
    Gelecek,
}
