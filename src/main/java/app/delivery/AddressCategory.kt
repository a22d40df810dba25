package app.delivery

/** Where an address suggestion comes from. */
enum class AddressCategory {
    /** One of the recently used (saved) addresses. */
    SonKullanilan,
}
