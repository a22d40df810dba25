package app.ui.components

/** Look of a [StyledButton]: filled in the primary colour, muted, outlined, or red for destructive actions. */
enum class ButtonStyle {
    Primary,
    Secondary,
    Outline,
    Danger,
}
