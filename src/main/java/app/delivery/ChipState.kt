package app.delivery

/** The live-tracking connection shown on the tracking screen's chip. */
enum class ChipState(val label: String) {
    Baglaniyor("Bağlanıyor"),
    Canli("Canlı"),
    YenidenBaglaniyor("Yeniden bağlanıyor"),
    Cevrimdisi("Çevrimdışı"),
    Kapali("Kapalı"),
}
