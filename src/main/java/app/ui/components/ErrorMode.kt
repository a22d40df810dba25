package app.ui.components

/** How [ErrorState] lays out: filling the screen, or as a framed row inside a list or form. */
enum class ErrorMode {
    TamEkran,
    Satir,
}
