package app.ui.components

/** Illustration at the top of an [EmptyState]. */
enum class EmptyStateIcon {
    Paket,
    Rota,
    Kazanc,
}
