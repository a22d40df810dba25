package app.delivery

/** The live-tracking connection shown on the tracking screen's chip. */
enum class ChipState {
    Baglaniyor,
    Canli,
    YenidenBaglaniyor,
    Cevrimdisi,
    Kapali,
}
