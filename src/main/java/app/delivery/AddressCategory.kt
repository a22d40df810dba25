package app.delivery

/** Where an address suggestion comes from; the search panel groups them in this order. */
enum class AddressCategory(val title: String) {
    /** A result of the Geocoder search around the map centre. */
    Arama("Arama sonuçları"),

    /** One of the recently used (saved) addresses. */
    SonKullanilan("Son kullanılanlar"),
}
