package app.onboarding

/** The illustration an intro page shows: the parcel, the earnings or the route drawing. */
enum class IntroVisual {
    Paket,
    Kazanc,
    Rota,
}
