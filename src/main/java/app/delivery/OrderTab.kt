package app.delivery

/** The two tabs of "Gönderilerim": orders still under way, and finished ones. */
enum class OrderTab(val label: String) {
    Aktif("Aktif"),
    Gecmis("Geçmiş"),
}
