package app.theme

/** Whose app is showing: the courier's or the customer's. Each role has its own [Theme]. */
enum class UserRole {
    Kurye,
    Musteri,
}
