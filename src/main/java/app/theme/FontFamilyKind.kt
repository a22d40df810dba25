package app.theme

/** Which of the three families in [SKFontAileleri] a text style is set in. */
enum class FontFamilyKind {
    Display,
    Body,
    Data,
}
